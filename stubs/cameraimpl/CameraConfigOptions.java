// Stand-in for camera config options.
package cameraimpl;

public interface CameraConfigOptions {
}
