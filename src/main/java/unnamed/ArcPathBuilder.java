/*
 * Builds an outline from elliptical arcs and straight lines while keeping two parallel lists:
 * shapes, which applyTo replays into an android Path, and ops, which hold a shadow drawable per
 * segment plus a corner op wherever the heading turns. addArc and lineTo each append their shape,
 * call rotateTo to turn from the current heading to the segment's start heading, then move the
 * current point and heading to the segment's end; the constructor's reset starts it at the origin
 * heading 270.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ArcPathBuilder {

    public final ArrayList shapes = new ArrayList();
    public final ArrayList ops = new ArrayList();
    public float startX;
    public float startY;
    public float currentX;
    public float currentY;
    public float currentAngle;
    public float lastAngle;

    public ArcPathBuilder() {
        reset(0.0F, 0.0F, 270.0F, 0.0F);
    }

    /**
     * Arguments are the oval's left, top, right and bottom, then start and sweep in degrees. A
     * negative sweep runs backwards, so both headings are turned by 180: start 90, sweep -90 ends
     * at 0, turns the corner to 270 and leaves the heading at 180.
     */
    public final void addArc(float f, float f1, float f2, float f3, float f4, float f5) {
        SweepShadowConfig arcshape = new SweepShadowConfig(f, f1, f2, f3);
        arcshape.startAngle = f4;
        arcshape.sweepAngle = f5;
        shapes.add(arcshape);
        SweepShadowDrawable arcshadowshape = new SweepShadowDrawable(arcshape);
        float f6 = f4 + f5;
        boolean flag;
        if (f5 < 0.0F) {
            flag = true;
        } else {
            flag = false;
        }
        float f7;
        if (flag) {
            f7 = (f6 + 180F) % 360F;
        } else {
            f7 = f6;
        }
        float f8;
        if (flag) {
            f8 = (f4 + 180F) % 360F;
        } else {
            f8 = f4;
        }
        rotateTo(f8);
        ops.add(arcshadowshape);
        currentAngle = f7;
        // The end point lies on the oval at start plus sweep: bounds 0,0,100,100 with end angle 90
        // gives (50, 100).
        currentX = (f + f2) * 0.5F + (f2 - f) / 2.0F * (float) Math.cos(Math.toRadians(f6));
        currentY = (f1 + f3) * 0.5F + (f3 - f1) / 2.0F * (float) Math.sin(Math.toRadians(f6));
    }

    public final void rotateTo(float f) {
        if (currentAngle != f) {
            // Turn amount wrapped past 360, e.g. heading 270 to 0 gives 90; a turn over 180 adds
            // no op and leaves the heading unchanged.
            float f1 = (f - currentAngle + 360F) % 360F;
            if (f1 > 180F) {
                return;
            }
            // The corner op is an arc with empty bounds at the current point, so it sweeps in
            // place.
            SweepShadowConfig arcshape = new SweepShadowConfig(currentX, currentY, currentX, currentY);
            arcshape.startAngle = currentAngle;
            arcshape.sweepAngle = f1;
            SweepShadowDrawable arcshadowshape = new SweepShadowDrawable(arcshape);
            ops.add(arcshadowshape);
            currentAngle = f;
            return;
        } else {
            return;
        }
    }

    /**
     * Only shapes are replayed, in insertion order, each adding itself with the given matrix; ops
     * are not used here.
     */
    public final void applyTo(Matrix matrix, Path path) {
        ArrayList arraylist = shapes;
        int i = arraylist.size();
        for (int j = 0; j < i; j++) {
            ((PathEdge) arraylist.get(j)).addToPath(matrix, path);
        }
    }

    public final void lineTo(float f, float f1) {
        LineEdge lineshape = new LineEdge();
        lineshape.pointX = f;
        lineshape.pointY = f1;
        shapes.add(lineshape);
        ShadowEdge linearshadowshape = new ShadowEdge(lineshape, currentX, currentY);
        // The heading is the shadow edge's angle plus 270, used both to turn into the line and as
        // the heading after it, since a line does not curve.
        float f2 = linearshadowshape.angle() + 270F;
        float f3 = linearshadowshape.angle() + 270F;
        rotateTo(f2);
        ops.add(linearshadowshape);
        currentAngle = f3;
        currentX = f;
        currentY = f1;
    }

    public final void reset(float f, float f1, float f2, float f3) {
        startX = f;
        startY = f1;
        currentX = f;
        currentY = f1;
        currentAngle = f2;
        // lastAngle is the heading after sweeping f3 from f2, wrapped to stay below 360 for a
        // non-negative sum.
        lastAngle = (f2 + f3) % 360F;
        shapes.clear();
        ops.clear();
    }
}
