/*
 * Value holder for a crop rectangle and two sizes, with equality, hash and text all built from the
 * three fields in declaration order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.util.Size;

public final class PreferredChildSize {
    public final Rect cropRectBeforeScaling;
    public final Size childSizeToScale;
    public final Size originalSelectedChildSize;

    public PreferredChildSize(Rect cropRectBeforeScaling,
            Size childSizeToScale, Size originalSelectedChildSize) {
        // getClass() throws NullPointerException for a null size; the crop rectangle is not
        // checked here.
        childSizeToScale.getClass();
        originalSelectedChildSize.getClass();
        this.cropRectBeforeScaling = cropRectBeforeScaling;
        this.childSizeToScale = childSizeToScale;
        this.originalSelectedChildSize = originalSelectedChildSize;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once, without comparing fields.
        if (this != other) {
            if (other instanceof PreferredChildSize) {
                PreferredChildSize preferredchildsize = (PreferredChildSize) other;
                // Rect.equals is called on this crop rectangle directly, while the two sizes go
                // through the null-safe areEqual.
                if (this.cropRectBeforeScaling.equals(preferredchildsize.cropRectBeforeScaling)
                        && Intrinsics.areEqual(this.childSizeToScale, preferredchildsize.childSizeToScale)
                        && Intrinsics.areEqual(this.originalSelectedChildSize, preferredchildsize.originalSelectedChildSize)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-based hash: (crop * 31 + child) * 31 + original; hashes 1, 2 and 3 give (31 + 2) * 31
        // + 3 = 1026.
        return this.originalSelectedChildSize.hashCode()
                + (this.childSizeToScale.hashCode()
                        + this.cropRectBeforeScaling.hashCode() * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PreferredChildSize(cropRectBeforeScaling=");
        sb.append(this.cropRectBeforeScaling);
        sb.append(", childSizeToScale=");
        sb.append(this.childSizeToScale);
        sb.append(", originalSelectedChildSize=");
        sb.append(this.originalSelectedChildSize);
        sb.append(')');
        return sb.toString();
    }
}
