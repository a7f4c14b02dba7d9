/*
 * Wraps a camera2 CaptureCallback in a CameraX CameraCaptureCallback subclass; the wrapper only
 * stores the callback and overrides nothing.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.CameraCaptureCallback;

public final class CallbackHolder extends CameraCaptureCallback {
    public final CameraCaptureSession.CaptureCallback callback;

    public CallbackHolder(CameraCaptureSession.CaptureCallback captureCallback) {
        this.callback = captureCallback;
    }
}
