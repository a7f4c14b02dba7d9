/*
 * Clips all child drawing to a rounded rectangle the size of the view. onSizeChanged rebuilds the
 * path at each new size, and dispatchDraw applies it before the children draw, unless clipping has
 * been switched off through setClipEnabled.
 */
package com.calbetro.probasilive.room;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.DimenResIds;

/** FrameLayout that clips its children to rounded corners. */
public class RoundedFrame extends FrameLayout {

    public final Path clipPath = new Path();
    public boolean clipEnabled = true;
    public final float cornerRadius;

    public RoundedFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = getResources().getDimension(DimenResIds._12sdp);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The path stays empty until the first size change, so children draw unclipped before the
        // first layout.
        if (clipEnabled && !clipPath.isEmpty()) canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipPath.reset();
        // Both corner radii use the same dimension, so all four corners get equal circular
        // rounding.
        clipPath.addRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    public void setClipEnabled(boolean enabled) {
        if (clipEnabled == enabled) return;
        clipEnabled = enabled;
        // Redraws so the new clip setting takes effect on the next dispatchDraw.
        invalidate();
    }
}
