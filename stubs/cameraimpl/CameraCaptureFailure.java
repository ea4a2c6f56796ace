// Stand-in for the camera's capture failure.
package cameraimpl;

public class CameraCaptureFailure {
    /** The platform failure behind this one; none in the base class. */
    public Object getValue() {
        return null;
    }
}
