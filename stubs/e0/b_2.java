// Stand-in for the direct executor: runs each task at once on the calling thread.
package e0;

import java.util.concurrent.Executor;

public final class b_2 implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
