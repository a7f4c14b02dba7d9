/*
 * Replaces its text range with two overlapping check marks on the baseline, the second drawn 0.45
 * mark widths to the right of the first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class CheckSpan extends ReplacementSpan {
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float measureText = paint.measureText("✓");
        canvas.drawText("✓", x, y, paint);
        canvas.drawText("✓", x + measureText * 0.45f, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Reserves room for both marks: a 20 px mark gives round(29.0) = 29 px.
        return Math.round(paint.measureText("✓") * 1.45f);
    }
}
