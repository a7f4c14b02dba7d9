package unnamed;

import android.graphics.drawable.Drawable;

/** Stands for material's MaterialShapeDrawableState: the shared state of a shape drawable. */
public abstract class BaseDrawableState extends Drawable.ConstantState {
    public final ShapeState shapeState;

    public BaseDrawableState(ShapeState shapeState) {
        this.shapeState = shapeState;
    }

    public BaseDrawableState(BaseDrawableState other) {
        this.shapeState = other.shapeState;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
