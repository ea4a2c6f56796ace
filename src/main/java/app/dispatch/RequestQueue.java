package app.dispatch;

import java.util.ArrayDeque;

/** A request queue that runs its tasks one at a time, in the order they came. */
public final class RequestQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean running;

    public void b(StillCaptureTask task) {
        synchronized (this) {
            tasks.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        while (true) {
            Runnable next;
            synchronized (this) {
                next = tasks.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}
