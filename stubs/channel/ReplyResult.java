// Stand-in for a channel reply that keeps what it was answered with.
package channel;

public class ReplyResult implements Reply {
    public Object result;
    public Throwable failure;

    @Override
    public void success(Object result) {
        this.result = result;
    }

    @Override
    public void error(Throwable error) {
        failure = error;
    }
}
