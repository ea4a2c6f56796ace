// Stand-in for a channel call's reply.
package channel;

public interface Reply {
    void success(Object result);

    void error(Throwable error);
}
