/*
 * Draws a countdown ring whose arc shrinks from a full circle to nothing as endTimeMillis
 * approaches, with the remaining whole seconds in the center. onDraw derives the remaining time
 * from the wall clock while running is set, and otherwise shows an empty arc and 0. stopTicking
 * clears running and removes pending tickRunnable callbacks, and detaching calls it.
 */
package com.calbetro.probasilive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ActionRouter;
import unnamed.ColorIds;
import unnamed.SequentialTask;

/**
 * Circular countdown timer with full-ring progress arc drawn on Canvas.
 * The ring depletes from 360° to 0° as time elapses.
 */
public class PkCountdownView extends View {

    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF arcBounds = new RectF();
    /**
     * Full duration in milliseconds; at zero or less the progress arc is empty.
     */
    public long totalMillis;
    /**
     * Wall-clock time, as from System.currentTimeMillis, at which the countdown reaches zero.
     */
    public long endTimeMillis;
    public boolean running;
    public ActionRouter listener;
    public final SequentialTask tickRunnable = new SequentialTask(this, (byte) 20);

    public PkCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(0x33FFFFFF); // translucent white track

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFF76900); // orange

        textPaint.setColor(context.getColor(ColorIds.text_color));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setFakeBoldText(true);
    }

    public final void stopTicking() {
        running = false;
        removeCallbacks(tickRunnable);
    }

    @Override public final void onDetachedFromWindow() {
        stopTicking();
        super.onDetachedFromWindow();
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;

        // All sizes scale with the shorter side; e.g. 200×120 gives size 120, stroke 10 and a text
        // size of about 46.
        float size = Math.min(w, h);
        float sw = size / 12f;
        trackPaint.setStrokeWidth(sw);
        progressPaint.setStrokeWidth(sw);
        textPaint.setTextSize(size / 2.6f);

        // The inset keeps the whole stroke inside the square: for size 120, pad is 4.8 + 5 = 9.8,
        // giving bounds 49.8, 9.8 to 150.2, 110.2, centered in 200×120.
        float pad = size * 0.04f + sw / 2f;
        arcBounds.set(
                (w - size) / 2f + pad, (h - size) / 2f + pad,
                (w + size) / 2f - pad, (h + size) / 2f - pad
        );

        // Remaining time is clamped at 0 once the end passes; the seconds shown below round up, so
        // 1500 ms shows 2 and 1 ms shows 1.
        long remaining = running ? Math.max(0, endTimeMillis - System.currentTimeMillis()) : 0;
        // E.g. 2500 ms of 10000 gives 0.25, a 90° arc starting at the top; a value above 1, from
        // an end time beyond the total, is capped to a full ring.
        float fraction = totalMillis > 0 ? (float) remaining / totalMillis : 0f;
        if (fraction > 1f) fraction = 1f;

        // Background track
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);

        // Foreground progress arc (full ring, depleting)
        canvas.drawArc(arcBounds, -90, 360 * fraction, false, progressPaint);

        // Count remaining seconds centered
        long sec = (remaining + 999) / 1000;
        // Offsets the baseline by half of ascent plus descent, so the digits sit vertically
        // centered on the ring's center.
        float textY = arcBounds.centerY() - (textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(String.valueOf(sec), arcBounds.centerX(), textY, textPaint);
    }
}
