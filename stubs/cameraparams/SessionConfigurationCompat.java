// Stand-in for a capture session configuration.
package cameraparams;

public class SessionConfigurationCompat {
}
