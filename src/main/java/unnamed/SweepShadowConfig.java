package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** Stands for material's ShapePath.PathArcOperation: an arc of a shape path, its oval and angles. */
public class SweepShadowConfig extends PathEdge {
    public static final RectF tempRect = new RectF();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public SweepShadowConfig(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Adds the arc in the space the transform maps from, then maps the path back. */
    @Override
    public void addToPath(Matrix transform, Path path) {
        transform.invert(inverseMatrix);
        path.transform(inverseMatrix);
        RectF oval = new RectF(left, top, right, bottom);
        path.arcTo(oval, startAngle, sweepAngle, false);
        path.transform(transform);
    }
}
