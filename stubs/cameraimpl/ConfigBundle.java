// Stand-in for a camera config bundle.
package cameraimpl;

public class ConfigBundle implements CameraConfigOptions {
}
