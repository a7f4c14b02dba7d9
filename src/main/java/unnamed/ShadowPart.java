package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Stands for material's ShapePath.ShadowCompatOperation: one part of a shape's shadow, drawn on the canvas. */
public abstract class ShadowPart {
    public abstract void draw(Matrix matrix, ShadowPaints paints, int shadowOffset, Canvas canvas);
}
