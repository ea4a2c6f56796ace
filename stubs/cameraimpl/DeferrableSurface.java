// Stand-in for the camera's use-counted surface.
package cameraimpl;

public class DeferrableSurface {
    private int useCount;
    private boolean closed;

    public synchronized void incrementUseCount() throws SurfaceClosedException {
        if (closed) throw new SurfaceClosedException("Cannot begin use on a closed surface.", this);
        useCount++;
    }

    public synchronized void decrementUseCount() {
        if (useCount == 0) throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
        useCount--;
    }

    /**
     * Only sets the flag; CameraX's close also completes its termination future when the use count
     * is zero.
     */
    public synchronized void close() {
        closed = true;
    }

    public synchronized int getUseCount() {
        return useCount;
    }
}
