/*
 * Adapts a camera2 CaptureFailure to the CaptureResult interface. It copies the failure reason and
 * the image-captured flag at construction, and hands back the raw failure only when asked for
 * exactly that type.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CaptureFailureResult implements CaptureResult {
    public final CaptureFailure failure;
    public final boolean imageCaptured;
    public final int reason;

    public CaptureFailureResult(FrameParams frameParams, CaptureFailure captureFailure) {
        // Acts as a null check: a null frameParams throws NullPointerException, and the argument
        // is not kept.
        frameParams.getClass();
        this.failure = captureFailure;
        captureFailure.getFrameNumber();
        this.reason = captureFailure.getReason();
        this.imageCaptured = captureFailure.wasImageCaptured();
    }

    @Override
    public final Object get(KClass type) {
        // Only a request for CaptureFailure's own Kotlin class returns the failure; any other
        // class gets null.
        if (type.equals(Reflection.getOrCreateKotlinClass(CaptureFailure.class))) {
            return this.failure;
        }
        return null;
    }

    @Override
    public final boolean imageCaptured() {
        return this.imageCaptured;
    }

    @Override
    public final int getReason() {
        return this.reason;
    }
}
