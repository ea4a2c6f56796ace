// Stand-in for the extensions session processor's capture result.
package androidx.camera.extensions.internal.sessionprocessor;

public class e_2 implements cameraimpl.CaptureResult {
}
