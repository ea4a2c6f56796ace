package app.dispatch;

/** A synchronised capture session, named in log messages. */
public class SynchronizedCaptureSession {
}
