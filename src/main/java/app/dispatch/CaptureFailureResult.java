/*
 * Wraps a platform CaptureFailure as a CameraCaptureFailure and returns the same object,
 * unchanged, from `getValue`.
 */
package app.dispatch;

import android.hardware.camera2.CaptureFailure;

import cameraimpl.CameraCaptureFailure;

public final class CaptureFailureResult extends CameraCaptureFailure {
    public final CaptureFailure captureFailure;

    public CaptureFailureResult(CaptureFailure captureFailure) {
        this.captureFailure = captureFailure;
    }

    @Override
    public final Object getValue() {
        return captureFailure;
    }
}
