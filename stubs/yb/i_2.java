// Stand-in for the event channel's stream handler: listen with a sink, cancel.
package yb;

public interface i_2 {
    void b(Object arguments, h_2 sink);

    void a();
}
