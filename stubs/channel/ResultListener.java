// Stand-in for a permission result listener.
package channel;

public interface ResultListener {
    void reportResult(String error, String message);
}
