// Stand-in for the camera's cancelled-operation exception.
package cameracore;

public class OperationCanceledException extends RuntimeException {
    public OperationCanceledException(String message) {
        super(message);
    }
}
