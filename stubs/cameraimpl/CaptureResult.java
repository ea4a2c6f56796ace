// Stand-in for the camera's capture result.
package cameraimpl;

public interface CaptureResult {
}
