// Stand-in for a player analytics listener.
package x2;

public interface c_2 {
}
