/*
 * Applies the indeterminate and progress drawables that a progress bar's XML attributes name. Each
 * drawable the attributes leave unset keeps the bar's current one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;

/** Stands for internals the copies name Scope2; as SeekBarTickMarkHelper's base, appcompat's AppCompatProgressBarHelper. */
public class Scope2 {
    /**
     * Order matters: the indices 0 and 1 read below are positions in this array.
     */
    public static final int[] TINT_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    public final ProgressBar progressBar;

    public Scope2(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(progressBar.getContext(), attrs, TINT_ATTRS, defStyleAttr, 0);
        Drawable indeterminate = a.getDrawableIfKnown(0);
        if (indeterminate != null) {
            progressBar.setIndeterminateDrawable(indeterminate);
        }
        Drawable progress = a.getDrawableIfKnown(1);
        if (progress != null) {
            progressBar.setProgressDrawable(progress);
        }
        // Recycling returns the typed array for reuse, so it has to come after the last read.
        a.recycle();
    }
}
