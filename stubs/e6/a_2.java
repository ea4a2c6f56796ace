// Stand-in for a counting gate: the state holds the free permits.
package e6;

import java.util.concurrent.locks.AbstractQueuedSynchronizer;

public class a_2 extends AbstractQueuedSynchronizer {
    public a_2(int permits) {
        setState(permits);
    }

    public int a() {
        return getState();
    }

    @Override
    protected int tryAcquireShared(int permits) {
        while (true) {
            int left = getState() - permits;
            if (left < 0 || compareAndSetState(left + permits, left)) {
                return left;
            }
        }
    }

    @Override
    protected boolean tryReleaseShared(int permits) {
        while (true) {
            int now = getState();
            if (compareAndSetState(now, now + permits)) {
                return true;
            }
        }
    }
}
