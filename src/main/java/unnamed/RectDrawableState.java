/*
 * Drawable constant state that adds a bounds rectangle to the base shape state; newDrawable
 * returns a RectDrawable tied to this state.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends BaseDrawableState {

    public final RectF bounds;

    public RectDrawableState(ShapeState shapeState, RectF bounds) {
        super(shapeState);
        this.bounds = bounds;
    }

    public RectDrawableState(RectDrawableState other) {
        super(other);
        // The copy shares the same RectF, so a change to it shows in both states.
        this.bounds = other.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        RectDrawable drawable = new RectDrawable(this);
        drawable.rectState = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
