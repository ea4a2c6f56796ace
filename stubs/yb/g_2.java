// Stand-in for the event channel's sink: one event, or the end of the stream.
package yb;

public interface g_2 {
    void success(Object event);

    void a();
}
