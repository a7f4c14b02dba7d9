/*
 * A drawable that fills its bounds with its paint and leaves a hole where the state's bounds are.
 * Alpha and color filter go to the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Stands for material's CutoutDrawable: fills its bounds except the state's cut-out rectangle. */
public class RectDrawable extends Drawable {
    public RectDrawableState rectState;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectDrawable(RectDrawableState state) {
        this.rectState = state;
    }

    @Override
    public void draw(Canvas canvas) {
        // The clip is undone afterwards, so the cut-out does not carry over to later drawing on
        // the same canvas.
        int save = canvas.save();
        // With no state, or no bounds in it, the whole rectangle is filled.
        if (rectState != null && rectState.bounds != null) {
            canvas.clipOutRect(rectState.bounds);
        }
        canvas.drawRect(getBounds(), paint);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the cut-out leaves a hole and alpha can be set.
        return PixelFormat.TRANSLUCENT;
    }
}
