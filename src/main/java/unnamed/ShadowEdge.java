/*
 * Draws the shadow of one straight edge, from the stored start point to the line's end point. draw
 * builds a horizontal rectangle as long as the edge and maps it onto the edge by moving it to the
 * start and turning it by angle(). It fills the rectangle with a three-stop gradient from the
 * paints' end colour to their start colour, so the shadow fades across its depth.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;

/** Stands for material's ShapePath.LineShadowOperation: the shadow along one straight edge of a shape path. */
public final class ShadowEdge extends ShadowPart {
    public final LineEdge line;
    public final float startX;
    public final float startY;

    public ShadowEdge(LineEdge line, float startX, float startY) {
        this.line = line;
        this.startX = startX;
        this.startY = startY;
    }

    public final float angle() {
        // atan of the rise over the run gives degrees in -90..90; an edge from (0,0) to (10,10)
        // gives 45.
        return (float) Math.toDegrees(Math.atan((line.pointY - startY) / (line.pointX - startX)));
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints paints, int shadowOffset, Canvas canvas) {
        float height = line.pointY - startY;
        float width = line.pointX - startX;
        // The rectangle starts at zero height with the edge's length as its width; an edge from
        // (0,0) to (3,4) gives width 5.
        RectF bounds = new RectF(0, 0, (float) Math.hypot(height, width), 0);
        Matrix edgeMatrix = new Matrix(matrix);
        // Pre-operations act on local coordinates before the caller's matrix: the rectangle is
        // rotated first, then moved to the start point, then mapped by the given matrix.
        edgeMatrix.preTranslate(startX, startY);
        edgeMatrix.preRotate(angle());
        // The shadow is a band shadowOffset deep above the edge, fading outwards.
        bounds.bottom += shadowOffset;
        // After the grow and the shift the band spans -shadowOffset..0 in y; an offset of 4 gives
        // top -4 and bottom 0, so it sits on the edge's upper side.
        bounds.offset(0, -shadowOffset);
        int[] colors = {paints.endColor, paints.midColor, paints.startColor};
        // The vertical gradient runs from endColor at the outer top to startColor at the edge,
        // with midColor halfway; CLAMP holds the end colours beyond the band.
        paints.paint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, colors, new float[] {0f, 0.5f, 1f}, Shader.TileMode.CLAMP));
        // Saving and restoring keeps the concatenated edge matrix from affecting later drawing on
        // the same canvas.
        canvas.save();
        canvas.concat(edgeMatrix);
        canvas.drawRect(bounds, paints.paint);
        canvas.restore();
    }
}
