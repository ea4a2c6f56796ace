// Stand-in for an async function: a step that turns a value into a future.
package f0;

public interface a_2 {
    c9.b_2 apply(Object value);
}
