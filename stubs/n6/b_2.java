// Stand-in for a factory of a new value.
package n6;

public interface b_2 {
    Object j();
}
