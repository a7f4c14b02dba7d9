/*
 * Wraps one camera CaptureResult with its camera id and answers lookups by Kotlin class. A lookup
 * returns the stored result itself, or null when the requested type does not match it. The
 * toString output names the camera and the frame number.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FrameMetadata implements MetadataLookup, FrameInfo {
    public final CaptureResult captureResult;
    public final String cameraId;

    public FrameMetadata(CaptureResult captureResult, String str) {
        // getClass on each argument throws NullPointerException on null, so neither field ever
        // holds null.
        captureResult.getClass();
        str.getClass();
        this.captureResult = captureResult;
        this.cameraId = str;
    }

    @Override
    public final Object get(KClass frame) {
        // A CaptureResult request returns the stored result, and a TotalCaptureResult request
        // returns that same object when it is a total result. Any other frame gives null.
        if (frame.equals(Reflection.getOrCreateKotlinClass(CaptureResult.class))) {
            CaptureResult captureResult = this.captureResult;
            captureResult.getClass();
            return captureResult;
        } else if (!frame.equals(Reflection.getOrCreateKotlinClass(TotalCaptureResult.class)) || !(this.captureResult instanceof TotalCaptureResult)) {
            return null;
        } else {
            return this.captureResult;
        }
    }

    @Override
    public final String toString() {
        // Gives text such as FrameMetadata(camera: <id text>, frameNumber: 42), with the id
        // formatted by StringUtils.
        return "FrameMetadata(camera: " + StringUtils.cameraIdToString(this.cameraId) + ", frameNumber: " + this.captureResult.getFrameNumber() + ")";
    }
}
