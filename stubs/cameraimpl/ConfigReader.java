// Stand-in for a camera config reader.
package cameraimpl;

public interface ConfigReader {
    CameraConfigOptions getConfig();
}
