package unnamed;

import androidx.graphics.shapes.Cubic;
import androidx.graphics.shapes.Utils;

/**
 * Mutable 2D point that can measure the angle a cubic's anchors sweep around it.
 */
public final class Point2 {
    public float x;
    public float y;

    public float computeAngle(Cubic vertex) {
        vertex.getClass();
        // The result is the angle from this point to anchor 1 minus the angle to anchor 0, wrapped
        // into [0, 2π).
        float currentAngle = Utils.angle(vertex.getAnchor1X() - this.x, vertex.getAnchor1Y() - this.y);
        float delta = currentAngle - Utils.angle(vertex.getAnchor0X() - this.x, vertex.getAnchor0Y() - this.y);
        float turn = Utils.getTwoPi();
        float wrapped = Utils.positiveModulo(delta, turn);
        // A sweep within 1e-4 of a full turn snaps to 0. For example, a delta of -0.00005 wraps to
        // 2π - 0.00005, which exceeds 2π - 0.0001, so 0 is returned.
        if (wrapped > turn - 1.0E-4f) {
            return 0.0f;
        }
        return wrapped;
    }

    public Point2(float f2, float f3) {
        this.x = f2;
        this.y = f3;
    }

    public Point2() {
    }
}
