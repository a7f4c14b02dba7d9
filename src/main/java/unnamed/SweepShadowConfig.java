package unnamed;

import android.graphics.RectF;

/** Stands for material's ShapePath.PathArcOperation: an arc of a shape path, its oval and angles. */
public class SweepShadowConfig {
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
}
