// Stand-in for a task that hands an argument to its owner, by kind.
package tasks;

import apicommon.ConnectionStatus;
import app.dispatch.CaptureDispatcher;

public class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;

    public DispatchRunnable(Object owner, Object arg, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 10) ((CaptureDispatcher) owner).dispatchToTarget((ConnectionStatus) arg);
    }
}
