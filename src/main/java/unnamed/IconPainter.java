package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws the beauty panel's adjustment icons in white on a 48-unit grid scaled to the bitmap: a
 * stroke paint for lines, a fill paint for solid parts and a faint shade for halves.
 */
public final class IconPainter {
    public final Canvas canvas;
    public final float scale;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint shadePaint;

    public IconPainter(Canvas canvas, int size) {
        this.canvas = canvas;
        this.scale = size / 48.0f;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2.5f * scale);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        shadePaint = new Paint(fillPaint);
        shadePaint.setAlpha(90);
    }

    private float s(float v) {
        return v * scale;
    }

    /** An oval face outline in the box. */
    public static void drawHead(IconPainter p, float left, float top, float right, float bottom) {
        p.canvas.drawOval(new RectF(p.s(left), p.s(top), p.s(right), p.s(bottom)), p.strokePaint);
    }

    /** A polyline through x,y pairs; with the default mask bits 1 (closed) and 2 (paint) set it is open and stroked. */
    public static void drawOutline(IconPainter p, float[] points, boolean closed, int mask) {
        p.drawPolygon(points, (mask & 2) == 0 && closed, p.strokePaint);
    }

    /** The jaw line from the temples (at top, 8 by default when mask bit 2 is set) down to the chin. */
    public static void drawJaw(IconPainter p, float top, int mask) {
        float y = (mask & 4) != 0 ? 8.0f : top;
        p.drawPolygon(new float[]{10.0f, y, 12.0f, 28.0f, 24.0f, 40.0f, 36.0f, 28.0f, 38.0f, y}, false, p.strokePaint);
    }

    /** A quadratic curve from (x1, y1) through control (cx, cy) to (x2, y2). */
    public static void drawCurve(IconPainter p, float x1, float y1, float cx, float cy, float x2, float y2) {
        Path path = new Path();
        path.moveTo(p.s(x1), p.s(y1));
        path.quadTo(p.s(cx), p.s(cy), p.s(x2), p.s(y2));
        p.canvas.drawPath(path, p.strokePaint);
    }

    public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
        canvas.drawLine(s(x1), s(y1), s(x2), s(y2), paint);
    }

    public void drawCircle(float cx, float cy, float r, Paint paint) {
        canvas.drawCircle(s(cx), s(cy), s(r), paint);
    }

    public void drawArc(float left, float top, float right, float bottom, float start, float sweep, Paint paint) {
        canvas.drawArc(new RectF(s(left), s(top), s(right), s(bottom)), start, sweep, paint == fillPaint, paint);
    }

    public void drawPolygon(float[] points, boolean closed, Paint paint) {
        Path path = new Path();
        path.moveTo(s(points[0]), s(points[1]));
        for (int i = 2; i + 1 < points.length; i += 2) {
            path.lineTo(s(points[i]), s(points[i + 1]));
        }
        if (closed) {
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    public void drawDot(float cx, float cy, float r) {
        drawCircle(cx, cy, r, fillPaint);
    }

    /** A four-pointed star. */
    public void drawSparkle(float cx, float cy, float r) {
        drawPolygon(new float[]{cx, cy - r, cx + r * 0.3f, cy - r * 0.3f, cx + r, cy, cx + r * 0.3f, cy + r * 0.3f,
                cx, cy + r, cx - r * 0.3f, cy + r * 0.3f, cx - r, cy, cx - r * 0.3f, cy - r * 0.3f}, true, fillPaint);
    }

    /** A line from (x1, y1) to (x2, y2) with a head at the end. */
    public void drawArrow(float x1, float y1, float x2, float y2) {
        drawLine(x1, y1, x2, y2, strokePaint);
        double angle = Math.atan2(y2 - y1, x2 - x1);
        for (int side = -1; side <= 1; side += 2) {
            double a = angle + Math.PI + side * Math.PI / 5;
            drawLine(x2, y2, x2 + (float) Math.cos(a) * 3.5f, y2 + (float) Math.sin(a) * 3.5f, strokePaint);
        }
    }

    /** An eye of the given width; ratio is its height to width. */
    public void drawEye(float cx, float cy, float width, float ratio) {
        float h = width * ratio;
        drawArc(cx - width / 2, cy - h, cx + width / 2, cy + h, 200.0f, 140.0f, strokePaint);
        drawArc(cx - width / 2, cy - h, cx + width / 2, cy + h, 20.0f, 140.0f, strokePaint);
    }

    /** The upper lid of an eye, raised by lift. */
    public void drawEyeArc(float cx, float cy, float width, float lift) {
        float h = width * 0.3f;
        drawArc(cx - width / 2, cy - h - lift, cx + width / 2, cy + h - lift, 200.0f, 140.0f, strokePaint);
    }

    /** Lips between x = inset and 48 - inset, their centre line at y. */
    public void drawLips(float inset, float y) {
        float right = 48.0f - inset;
        drawPolygon(new float[]{inset, y, 18.0f, y - 5.0f, 24.0f, y - 3.0f, 30.0f, y - 5.0f, right, y,
                30.0f, y + 6.0f, 18.0f, y + 6.0f}, true, strokePaint);
        drawLine(inset, y, right, y, strokePaint);
    }

    /** A brow arch of the given width; weight thickens its stroke. */
    public void drawBrow(float cx, float cy, float width, float weight) {
        Paint paint = new Paint(strokePaint);
        paint.setStrokeWidth(strokePaint.getStrokeWidth() * weight);
        drawArc(cx - width / 2, cy - 4.0f, cx + width / 2, cy + 6.0f, 200.0f, 140.0f, paint);
    }
}
