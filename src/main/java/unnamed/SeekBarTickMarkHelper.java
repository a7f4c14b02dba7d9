/*
 * Adds tick marks to an AppCompatSeekBar. loadFromAttributes reads the thumb, the tick-mark
 * drawable and its tint and tint mode from XML. applyTickMarkTint tints a mutated copy of the
 * drawable, and drawTickMarks paints it at evenly spaced points along the track. The two has-flags
 * record whether a tint attribute was given, so without one the drawable keeps its own colours.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public final class SeekBarTickMarkHelper extends Scope2 {

    public final AppCompatSeekBar seekBar;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;
    public Drawable tickMarkDrawable;

    public SeekBarTickMarkHelper(AppCompatSeekBar view) {
        super(view);
        seekBar = view;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);

        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(
                        seekBar.getContext(),
                        attrs,
                        Styleables.AppCompatSeekBar,
                        defStyleAttr,
                        0
                );
        TypedArray seekBarAttributes = a.getWrappedTypeArray();

        ViewCompat.saveAttributeDataForStyleable(
                seekBar,
                seekBar.getContext(),
                Styleables.AppCompatSeekBar,
                attrs,
                a.getWrappedTypeArray(),
                defStyleAttr,
                0);

        Drawable thumbDrawable = a.getDrawableIfKnown(Styleables.AppCompatSeekBar_android_thumb);
        if (thumbDrawable != null) {
            seekBar.setThumb(thumbDrawable);
        }

        // The old drawable's callback is cleared before replacement, so it no longer invalidates
        // this seek bar. The new drawable takes the seek bar as its callback and copies its layout
        // direction and state.
        Drawable tickMark = a.getDrawable(Styleables.AppCompatSeekBar_tickMark);
        if (tickMarkDrawable != null) {
            tickMarkDrawable.setCallback(null);
        }
        tickMarkDrawable = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(seekBar);
            tickMark.setLayoutDirection(seekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        seekBar.invalidate();

        // parseTintMode falls back to the current mode for an unrecognised value, so an unknown
        // value keeps the earlier mode.
        if (seekBarAttributes.hasValue(Styleables.AppCompatSeekBar_tickMarkTintMode)) {
            tickMarkTintMode =
                    DrawableUtils.parseTintMode(
                            seekBarAttributes.getInt(Styleables.AppCompatSeekBar_tickMarkTintMode, -1),
                            tickMarkTintMode);
            hasTickMarkTintMode = true;
        }
        if (seekBarAttributes.hasValue(Styleables.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = a.getColorStateList(Styleables.AppCompatSeekBar_tickMarkTint);
            hasTickMarkTint = true;
        }

        a.recycle();

        // Runs again because the earlier call, made when the drawable was set, came before the
        // tint attributes were read. The typed array can be recycled first because the tint values
        // are already copied into fields.
        applyTickMarkTint();
    }

    /**
     * Applies a tint to the tick marks drawable, if specified.
     */
    public final void applyTickMarkTint() {
        if (tickMarkDrawable != null && (hasTickMarkTint || hasTickMarkTintMode)) {
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables that share the same resource.
            tickMarkDrawable = tickMarkDrawable.mutate();
            if (hasTickMarkTint) {
                tickMarkDrawable.setTintList(tickMarkTintList);
            }
            if (hasTickMarkTintMode) {
                tickMarkDrawable.setTintMode(tickMarkTintMode);
            }
            // The drawable (or one of its children) may not have been stateful before applying the tint,
            // so let's try again here.
            if (tickMarkDrawable.isStateful()) {
                tickMarkDrawable.setState(seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (tickMarkDrawable != null) {
            // Ticks are drawn only when max is at least 2. One mark is drawn per step including
            // both ends, so max plus one marks in all.
            int maxCount = seekBar.getMax();
            if (maxCount > 1) {
                int w = tickMarkDrawable.getIntrinsicWidth();
                int h = tickMarkDrawable.getIntrinsicHeight();
                // A negative intrinsic size, as for drawables without one, gives a half size of 1.
                // A width of 7 gives 3, so the bounds run from -3 to 3 around the origin.
                int halfW = w >= 0 ? w / 2 : 1;
                int halfH = h >= 0 ? h / 2 : 1;
                tickMarkDrawable.setBounds(-halfW, -halfH, halfW, halfH);

                // For example, width 300, paddings of 10 and max 4 give a spacing of 70. That
                // places marks at x 10, 80, 150, 220 and 290, the last at the right padding edge.
                float spacing = (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / (float) maxCount;
                // Restoring to the saved count undoes the loop's translations, so later drawing is
                // not shifted.
                int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= maxCount; i++) {
                    tickMarkDrawable.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
