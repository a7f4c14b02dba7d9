package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * BottomNavBar's background: a bar whose top edge rises in the middle into a round notch for the
 * centre button. The bar's top is notchDepth below the bounds' top; the notch is the circle of
 * notchRadius whose top touches the bounds' top, joined to the edge by fillets. The outline is
 * stroked with a gradient from strokeTopColor to strokeBottomColor. After changing a field, call
 * refresh().
 */
public final class NotchDrawable extends Drawable {
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public float notchDepth, notchRadius, notchFillet, topCorner, bottomCorner, strokeWidth;
    public int strokeTopColor = 0xFF3B383A;
    public int strokeBottomColor = 0xFF0B0710;

    public NotchDrawable(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        notchDepth = 20 * dp;
        notchRadius = 28 * dp;
        notchFillet = 8 * dp;
        topCorner = 16 * dp;
        strokeWidth = 1 * dp;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xFF1A1620);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    /** Rebuilds the outline and the stroke's gradient from the fields and the bounds. */
    public void refresh() {
        Rect b = getBounds();
        float w = b.width(), h = b.height(), d = notchDepth, r = notchRadius;
        float tc = Math.min(topCorner, w / 2), bc = Math.min(bottomCorner, (h - d) / 2);
        path.reset();
        path.moveTo(0, d + tc);
        path.quadTo(0, d, tc, d);
        // The circle meets the bar's top where it is dx from the centre; no notch when it doesn't.
        if (d > 0 && r > 0 && d < 2 * r) {
            float cx = w / 2, dx = (float) Math.sqrt(r * r - (d - r) * (d - r));
            double start = Math.atan2(d - r, -dx), end = Math.atan2(d - r, dx);
            double inset = Math.min(notchFillet / r, (end - start) / 2);
            double a0 = start + inset, a1 = end - inset;
            path.lineTo(cx - dx - notchFillet, d);
            path.quadTo(cx - dx, d, cx + r * (float) Math.cos(a0), r + r * (float) Math.sin(a0));
            path.arcTo(new RectF(cx - r, 0, cx + r, 2 * r), (float) Math.toDegrees(a0), (float) Math.toDegrees(a1 - a0), false);
            path.quadTo(cx + dx, d, cx + dx + notchFillet, d);
        }
        path.lineTo(w - tc, d);
        path.quadTo(w, d, w, d + tc);
        path.lineTo(w, h - bc);
        path.quadTo(w, h, w - bc, h);
        path.lineTo(bc, h);
        path.quadTo(0, h, 0, h - bc);
        path.close();
        path.offset(b.left, b.top);
        strokePaint.setShader(new LinearGradient(0, b.top, 0, b.top + Math.max(h, 1), strokeTopColor, strokeBottomColor, Shader.TileMode.CLAMP));
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        refresh();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) canvas.drawPath(path, strokePaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
