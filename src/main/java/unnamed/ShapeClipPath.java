/*
 * Builds a shape's outline Path inside given bounds from a ShapeState's four corner and four edge
 * treatments. A first pass draws each corner in local coordinates and makes one matrix that moves
 * it to its bounds corner and another that anchors the next edge at the corner's end. A second
 * pass joins the corners with lines and edges into one contour; edges that are special or that
 * meet an adjacent corner go into a separate path, which is unioned in at the end. When given a
 * shadow config, it also records copies of each corner and edge operation.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapeClipPath {
    /**
     * Fields are typed Object and cast back where used; each holds scratch state made once in the
     * constructor and overwritten by every buildPath call.
     */
    public Object cornerPaths;
    public Object cornerMatrices;
    public Object edgeMatrices;
    public Object tmpPoint;
    public Object edgePath;
    public Object boundsPath;
    public Object edgeShape;
    public Object points;
    /**
     * A second point buffer, so the next corner's start can be mapped while points still holds the
     * current corner's end.
     */
    public Object points2;
    public Object cornerPath;
    public Object scratchPath;

    public ShapeClipPath() {
        cornerPaths = new ArcPathBuilder[4];
        cornerMatrices = new Matrix[4];
        edgeMatrices = new Matrix[4];
        tmpPoint = new PointF();
        edgePath = new Path();
        boundsPath = new Path();
        edgeShape = new ArcPathBuilder();
        points = new float[2];
        points2 = new float[2];
        cornerPath = new Path();
        scratchPath = new Path();
        for (int i = 0; i < 4; i++) {
            ((ArcPathBuilder[]) cornerPaths)[i] = new ArcPathBuilder();
            ((Matrix[]) cornerMatrices)[i] = new Matrix();
            ((Matrix[]) edgeMatrices)[i] = new Matrix();
        }
    }

    public static ShapeClipPath getInstance() {
        // The shared instance is handed out only on the main thread; other threads get a fresh
        // one, because buildPath mutates every scratch field.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return ShapeClipPathHolder.INSTANCE;
        }
        return new ShapeClipPath();
    }

    public void buildPath(
            final ShapeState shapeState,
            final float[] radii,
            final float interpolation,
            final RectF bounds,
            final StableIdConfig stableIdConfig,
            final Path path) {
        final Matrix[] edgeMatrices = (Matrix[]) this.edgeMatrices;
        final float[] points = (float[]) this.points;
        final ArcPathBuilder[] cornerPaths = (ArcPathBuilder[]) this.cornerPaths;
        final Matrix[] cornerMatrices = (Matrix[]) this.cornerMatrices;
        // rewind clears the path's contents but keeps its allocated storage for reuse.
        path.rewind();
        final Path edgePath = (Path) this.edgePath;
        edgePath.rewind();

        final Path boundsPath = (Path) this.boundsPath;
        boundsPath.rewind();
        // The bounds rectangle is later subtracted from edges that are tested against the corners.
        boundsPath.addRect(bounds, Path.Direction.CW);

        // Corner order is clockwise: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left; each
        // edge index takes the edge that follows its corner.
        for (int index = 0; index < 4; ++index) {
            final PointF point = (PointF) tmpPoint;

            // A non-null radii array overrides the state's corner sizes and must hold at least
            // four values in corner order; for example, {8, 8, 0, 0} sets the two right-hand
            // corners to 8.
            final CornerSize size =
                    radii == null
                            ? switch (index) {
                        case 1 -> shapeState.bottomRightSize;
                        case 2 -> shapeState.bottomLeftSize;
                        case 3 -> shapeState.topLeftSize;
                        default -> shapeState.topRightSize;
                    }
                            : new FixedCornerSize(radii[index]);

            CornerTreatment treatment =
                    switch (index) {
                        case 1 -> shapeState.bottomRightCorner;
                        case 2 -> shapeState.bottomLeftCorner;
                        case 3 -> shapeState.topLeftCorner;
                        default -> shapeState.topRightCorner;
                    };

            final ArcPathBuilder shapePath = cornerPaths[index];
            // Draws the corner into its own builder in local coordinates, sized against the
            // bounds.
            treatment.applyCorner(shapePath, interpolation, size.getSize(bounds));

            // Index 0 gives 90, 1 gives 180, 2 gives 270 and 3 gives 0 degrees.
            final float startAngle = ((index + 1) % 4) * 90;

            final Matrix cornerMatrix = cornerMatrices[index];
            cornerMatrix.reset();

            switch (index) {
                case 1 -> point.set(bounds.right, bounds.bottom);
                case 2 -> point.set(bounds.left, bounds.bottom);
                case 3 -> point.set(bounds.left, bounds.top);
                default -> point.set(bounds.right, bounds.top);
            }

            // Because the rotation is pre-concatenated, local points are rotated first and then
            // moved to the bounds corner.
            cornerMatrix.setTranslate(point.x, point.y);
            cornerMatrix.preRotate(startAngle);

            // The corner's end point is mapped into view coordinates so that the edge matrix
            // starts the following edge exactly there.
            points[0] = shapePath.currentX;
            points[1] = shapePath.currentY;
            cornerMatrix.mapPoints(points);

            final Matrix edgeMatrix = edgeMatrices[index];
            edgeMatrix.reset();
            edgeMatrix.setTranslate(points[0], points[1]);
            edgeMatrix.preRotate(startAngle);
        }

        for (int index = 0; index < 4; ++index) {
            final ArcPathBuilder cornerPath = cornerPaths[index];

            points[0] = cornerPath.startX;
            points[1] = cornerPath.startY;
            cornerMatrices[index].mapPoints(points);

            // The first corner starts the contour; each later corner is joined by a straight line
            // from wherever the previous edge ended.
            if (index == 0) {
                path.moveTo(points[0], points[1]);
            } else {
                path.lineTo(points[0], points[1]);
            }

            cornerPath.applyTo(cornerMatrices[index], path);

            // Corner bits 0 to 3 are cleared here, and edge bits 4 to 7 below.
            if (stableIdConfig != null) {
                final Matrix lastMatrix = cornerMatrices[index];
                final ShapeShadowState elementBucket = (ShapeShadowState) stableIdConfig.target;
                final BitSet opFlags = elementBucket.opFlags;
                opFlags.set(index, false);

                final ShadowOp[] cornerOps = elementBucket.cornerOps;
                cornerPath.rotateTo(cornerPath.lastAngle);

                // The ops list and matrix are copied because the builders and matrices are reused
                // on the next call, which would otherwise alter the recorded shadow.
                final RecordedShadowOp recordedOp =
                        new RecordedShadowOp(new ArrayList<>(cornerPath.ops), new Matrix(lastMatrix));
                cornerOps[index] = recordedOp;
            }

            final Path cornerCutPath = (Path) this.cornerPath;

            final ArcPathBuilder edgeArcShape = (ArcPathBuilder) this.edgeShape;

            // Wraps 3 to 0, so the last edge runs from the top-left corner back to the top-right
            // one.
            final int nextIndex = (index + 1) % 4;
            points[0] = cornerPath.currentX;
            points[1] = cornerPath.currentY;
            cornerMatrices[index].mapPoints(points);

            final float[] nextPoints = (float[]) this.points2;
            final ArcPathBuilder nextCornerPath = cornerPaths[nextIndex];
            nextPoints[0] = nextCornerPath.startX;
            nextPoints[1] = nextCornerPath.startY;
            cornerMatrices[nextIndex].mapPoints(nextPoints);

            final float distance =
                    (float)
                            Math.hypot(
                                    (points[0] - nextPoints[0]),
                                    (points[1] - nextPoints[1]));

            // The gap between this corner's end and the next corner's start, less a small margin
            // and clamped at zero: corners 100 apart give 99.999, and touching corners give 0.
            final float edgeArcLength = Math.max(distance - 1e-3f, 0.0f);

            points[0] = cornerPath.currentX;
            points[1] = cornerPath.currentY;

            cornerMatrices[index].mapPoints(points);

            final float edgeOffset;
            // Top and bottom edges use the horizontal distance from the bounds center, while side
            // edges use the vertical one; for example, bounds 0 to 200 wide with the top edge
            // starting at x = 16 give an offset of 84.
            if (index == 1 || index == 3) {
                edgeOffset = Math.abs(bounds.centerX() - points[0]);
            } else {
                edgeOffset = Math.abs(bounds.centerY() - points[1]);
            }

            // The one edge builder is shared by all four edges, so it is reset before each one.
            edgeArcShape.reset(0, 0, 270, 0);

            final EdgeTreatment edgeShapeType =
                    switch (index) {
                        case 1 -> shapeState.bottomEdge;
                        case 2 -> shapeState.leftEdge;
                        case 3 -> shapeState.topEdge;
                        default -> shapeState.rightEdge;
                    };

            edgeShapeType.applyOffset(edgeArcLength, edgeOffset, interpolation, edgeArcShape);

            cornerCutPath.reset();
            edgeArcShape.applyTo(edgeMatrices[index], cornerCutPath);

            // Edges that are special, or whose outline overlaps either neighbouring corner, go
            // into edgePath as their own contour; all others simply extend the main contour.
            if (edgeShapeType.isSpecialType()
                    || isCornerVisible(cornerCutPath, index)
                    || isCornerVisible(cornerCutPath, nextIndex)) {
                cornerCutPath.op(cornerCutPath, boundsPath, Path.Op.DIFFERENCE);
                points[0] = edgeArcShape.startX;
                points[1] = edgeArcShape.startY;
                edgeMatrices[index].mapPoints(points);

                edgePath.moveTo(points[0], points[1]);
                edgeArcShape.applyTo(edgeMatrices[index], edgePath);
            } else {
                edgeArcShape.applyTo(edgeMatrices[index], path);
            }

            if (stableIdConfig != null) {
                final Matrix lastMatrix = edgeMatrices[index];
                final ShapeShadowState elementBucket = (ShapeShadowState) stableIdConfig.target;
                elementBucket.opFlags.set(index + 4, false);

                final ShadowOp[] shapes = elementBucket.edgeOps;
                edgeArcShape.rotateTo(edgeArcShape.lastAngle);

                final RecordedShadowOp recordedOp =
                        new RecordedShadowOp(new ArrayList<>(edgeArcShape.ops), new Matrix(lastMatrix));
                shapes[index] = recordedOp;
            }
        }

        path.close();
        edgePath.close();

        // The union runs only when some edge was set aside, so the cost of the path operation is
        // skipped otherwise.
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Reports whether the given corner's outline overlaps clipPath. Note that clipPath is replaced
     * in place by the intersection, so callers that reuse it see the reduced path.
     */
    public boolean isCornerVisible(final Path clipPath, final int cornerIndex) {
        final Path scratchPath = (Path) this.scratchPath;
        scratchPath.reset();
        ((ArcPathBuilder[]) cornerPaths)[cornerIndex].applyTo(((Matrix[]) cornerMatrices)[cornerIndex], scratchPath);

        final RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        scratchPath.computeBounds(bounds, true);

        clipPath.op(scratchPath, Path.Op.INTERSECT);
        clipPath.computeBounds(bounds, true);

        // Since a width and height above 1 already imply a non-empty rectangle, the result is true
        // exactly when the intersection's bounds have positive area.
        return !bounds.isEmpty() || bounds.width() > 1.0f && bounds.height() > 1.0f;
    }

    // Leaves every field unset.
    public ShapeClipPath(int unused) {}
}
