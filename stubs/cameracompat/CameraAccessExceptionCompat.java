// Stand-in for the camera access exception.
package cameracompat;

public class CameraAccessExceptionCompat extends Exception {
    public CameraAccessExceptionCompat(String message) {
        super(message);
    }
}
