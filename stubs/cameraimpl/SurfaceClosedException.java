// Stand-in for the camera's closed-surface exception.
package cameraimpl;

public class SurfaceClosedException extends Exception {
    public final DeferrableSurface surface;

    public SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.surface = surface;
    }
}
