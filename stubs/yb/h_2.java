// Stand-in for the event sink handed to a stream handler.
package yb;

public interface h_2 extends g_2 {
}
