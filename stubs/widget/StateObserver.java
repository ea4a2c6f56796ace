// Stand-in for a state observer.
package widget;

public interface StateObserver {
    void onStateChanged(int state);

    void onStateCleared(int state);
}
