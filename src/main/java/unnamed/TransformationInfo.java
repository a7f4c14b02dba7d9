/*
 * Immutable value object describing how a camera frame maps to its output. It holds a crop
 * rectangle, rotation and target rotation, camera-transform and mirroring flags, and a
 * sensor-to-buffer matrix. equals and hashCode both cover all six fields, so instances with equal
 * contents compare equal and hash alike.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class TransformationInfo {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    public final boolean hasCameraTransform;
    public final Matrix sensorToBufferTransform;
    public final boolean mirroring;

    public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation, boolean hasCameraTransform, Matrix sensorToBufferTransform, boolean mirroring) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.hasCameraTransform = hasCameraTransform;
        // Only the matrix is null-checked; a null matrix throws before mirroring is assigned.
        if (sensorToBufferTransform != null) {
            this.sensorToBufferTransform = sensorToBufferTransform;
            this.mirroring = mirroring;
            return;
        }
        throw new NullPointerException("Null getSensorToBufferTransform");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransformationInfo) {
            TransformationInfo transformationInfo = (TransformationInfo) obj;
            // Rect and Matrix are compared by content, not identity.
            if (this.cropRect.equals(transformationInfo.cropRect) && this.rotationDegrees == transformationInfo.rotationDegrees && this.targetRotation == transformationInfo.targetRotation && this.hasCameraTransform == transformationInfo.hasCameraTransform && this.sensorToBufferTransform.equals(transformationInfo.sensorToBufferTransform) && this.mirroring == transformationInfo.mirroring) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step XORs the next field into the running value and multiplies by 1000003; booleans
        // contribute 1231 for true and 1237 for false, as Boolean.hashCode does.
        return ((((((((((this.cropRect.hashCode() ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.targetRotation) * 1000003) ^ (true != this.hasCameraTransform ? 1237 : 1231)) * 1000003) ^ this.sensorToBufferTransform.hashCode()) * 1000003) ^ (true != this.mirroring ? 1237 : 1231);
    }

    public final String toString() {
        // Fields are labelled with getter-style names such as getCropRect.
        return "TransformationInfo{getCropRect=" + String.valueOf(this.cropRect) + ", getRotationDegrees=" + this.rotationDegrees + ", getTargetRotation=" + this.targetRotation + ", hasCameraTransform=" + this.hasCameraTransform + ", getSensorToBufferTransform=" + String.valueOf(this.sensorToBufferTransform) + ", isMirroring=" + this.mirroring + "}";
    }
}
