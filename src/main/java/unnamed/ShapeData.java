/*
 * Holds a path shape as a start point, a list of curves and a closed flag.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public PointF initialPoint;
    public final ArrayList curves;
    public boolean closed;

    public ShapeData(PointF pt, boolean closed1, List curveList) {
        this.initialPoint = pt;
        this.closed = closed1;
        // Copies the given list, so later changes to the caller's list do not alter this shape.
        this.curves = new ArrayList(curveList);
    }

    public ShapeData() {
        // initialPoint stays null and closed stays false until they are set.
        this.curves = new ArrayList();
    }

    @Override
    public String toString() {
        // Appends the curve count with no separator before "closed=", e.g.
        // "ShapeData{numCurves=3closed=", then passes the closed flag and '}' to
        // ClassMapper.finish.
        return ClassMapper.finish(
            new StringBuilder().append("ShapeData{numCurves=")
                .append(this.curves.size())
                .append("closed="),
            this.closed,
            '}'
        );
    } 
}
