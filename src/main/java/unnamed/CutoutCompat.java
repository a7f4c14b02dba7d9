/*
 * Wraps a DisplayCutout so that equality, hashing and the text form all delegate to the wrapped
 * cutout.
 */
package unnamed;

import android.view.DisplayCutout;

public final class CutoutCompat {
    public final DisplayCutout mDisplayCutout;

    public CutoutCompat(DisplayCutout displayCutout) {
        this.mDisplayCutout = displayCutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact CutoutCompat class, then compares the wrapped cutouts, so two
        // wrappers of equal cutouts are equal and hash alike.
        if (obj == null || CutoutCompat.class != obj.getClass()) {
            return false;
        }
        return this.mDisplayCutout.equals(((CutoutCompat) obj).mDisplayCutout);
    }

    @Override
    public final int hashCode() {
        return this.mDisplayCutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.mDisplayCutout + "}";
    }
}
