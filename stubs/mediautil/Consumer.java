// Stand-in for a one-argument callback.
package mediautil;

public interface Consumer<T> {
    void accept(T value);
}
