// Stand-in for a numbered callback task.
package callbacks;

public class IndexedCallback implements Runnable {
    public final int id;
    public final Object owner;

    public IndexedCallback(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
