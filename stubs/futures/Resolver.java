// Stand-in for the callback that attaches a completer to a new future.
package futures;

public interface Resolver {
    Object openCaptureSession(Completer completer) throws Exception;
}
