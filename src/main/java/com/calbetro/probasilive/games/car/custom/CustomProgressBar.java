/*
 * Draws a rounded horizontal progress bar. It has a stroked track, a gradient fill sized by
 * progress over max, moving diagonal stripes and a top shine clipped to the track, and a pill
 * label showing the percentage that rides on the fill's right edge. init takes colours and sizes
 * from resource defaults, lets XML attributes override each one, builds the paints and starts the
 * endless stripe animator. Two ValueAnimators drive redraws: one shifts stripeOffset, the other
 * steps progress toward a target. Each update calls invalidate so onDraw repaints from the current
 * fields. The fill paint has no gradient until onSizeChanged sets one for the current width.
 */
package com.calbetro.probasilive.games.car.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import unnamed.ColorIds;
import unnamed.DimenResIds;
import unnamed.MiscUtils;
import unnamed.StyleableIds;

public class CustomProgressBar extends View {

    // ===================== SMOOTH PROGRESS ANIMATION TIME =====================
    public interface OnProgressFinishedListener {
        void onFinished();
    }
    /**
     * Duration in milliseconds of every setProgressSmooth run, however far it has to move: 5000 is
     * five seconds.
     */
    private int PROGRESS_TIME = 5000;

    // ================= SETTINGS =================

    private int progress = 0;
    /**
     * max divides progress in onDraw and is never reassigned in this class. Because it stays 100,
     * the raw progress value shown in the pill equals the percentage.
     */
    private int max = 100;

    // ================= ATTRS =================
    private int colorBg;
    private int colorBgStroke;
    /**
     * Also used in onDraw to inset the track by half the stroke width, so the outline is not cut
     * off at the view bounds.
     */
    private float strokeWidthPx;

    private int colorFillStart;
    private int colorFillMid;
    private int colorFillEnd;

    private int colorPillBg;
    private int colorPillStroke;
    private int colorPillText;
    private int colorPillGlow;

    /**
     * Gap between the pill's right edge and the fill's right edge.
     */
    private float pillInsetPx;
    /**
     * Inset of the stripe clip area from each side of the fill.
     */
    private float stripeMarginPx;

    // ================= PAINTS =================
    private Paint bgPaint;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint pillBgPaint;
    private Paint pillStrokePaint;
    private Paint textPaint;

    // ================= RECTS =================
    private RectF bgRect = new RectF();
    private RectF fillRect = new RectF();
    private RectF pillRect = new RectF();

    // ================= ANIMATION =================
    private ValueAnimator stripeAnimator;
    /**
     * Runs from 0 to 22dp, which is exactly the stripe spacing, so restarting at 0 looks seamless.
     */
    private float stripeOffset = 0f;
    /**
     * Kept so that both setProgress and setProgressSmooth can cancel a run still in progress.
     */
    private ValueAnimator progressAnimator;

    // ================= CONSTRUCTORS =================
    public CustomProgressBar(Context context) {
        super(context);
        init(null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    // ================= INIT =================
    private void init(AttributeSet attrs) {

        // Order matters here: defaults are read first, attributes then override them, and the
        // paints are built last from the final values.
        Context ctx = getContext();

        // ===== RESOURCE DEFAULTS =====
        colorBg = ctx.getColor(ColorIds.car_game_progress_bg_default);
        colorBgStroke = ctx.getColor(ColorIds.car_game_progress_bg_stroke_default);
        strokeWidthPx = ctx.getResources().getDimension(DimenResIds.car_game_progress_stroke_width_default);

        colorFillStart = ctx.getColor(ColorIds.car_game_progress_fill_start_default);
        colorFillMid = ctx.getColor(ColorIds.car_game_progress_fill_mid_default);
        colorFillEnd = ctx.getColor(ColorIds.car_game_progress_fill_end_default);

        colorPillBg = ctx.getColor(ColorIds.car_game_progress_pill_bg_default);
        colorPillStroke = ctx.getColor(ColorIds.car_game_progress_pill_stroke_default);
        colorPillText = ctx.getColor(ColorIds.car_game_progress_pill_text_default);
        colorPillGlow = ctx.getColor(ColorIds.car_game_progress_pill_glow_default);

        pillInsetPx = ctx.getResources().getDimension(DimenResIds.car_game_progress_pill_inset_default);
        stripeMarginPx = ctx.getResources().getDimension(DimenResIds.car_game_progress_stripe_margin_default);

        // ===== ATTR OVERRIDES =====
        if (attrs != null) {
            // The typed array is recycled in the finally block even if reading an attribute
            // throws.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableIds.CustomProgressBar);
            try {
                colorBg = ta.getColor(StyleableIds.CustomProgressBar_progressBgColor, colorBg);
                colorBgStroke = ta.getColor(StyleableIds.CustomProgressBar_progressBgStrokeColor, colorBgStroke);
                strokeWidthPx = ta.getDimension(StyleableIds.CustomProgressBar_progressStrokeWidth, strokeWidthPx);

                colorFillStart = ta.getColor(StyleableIds.CustomProgressBar_progressFillStartColor, colorFillStart);
                colorFillMid = ta.getColor(StyleableIds.CustomProgressBar_progressFillMidColor, colorFillMid);
                colorFillEnd = ta.getColor(StyleableIds.CustomProgressBar_progressFillEndColor, colorFillEnd);

                colorPillBg = ta.getColor(StyleableIds.CustomProgressBar_progressPillBgColor, colorPillBg);
                colorPillStroke = ta.getColor(StyleableIds.CustomProgressBar_progressPillStrokeColor, colorPillStroke);
                colorPillText = ta.getColor(StyleableIds.CustomProgressBar_progressPillTextColor, colorPillText);
                colorPillGlow = ta.getColor(StyleableIds.CustomProgressBar_progressPillGlowColor, colorPillGlow);

                pillInsetPx = ta.getDimension(
                        StyleableIds.CustomProgressBar_progressPillInset,
                        pillInsetPx);

                stripeMarginPx = ta.getDimension(
                        StyleableIds.CustomProgressBar_progressStripeMargin,
                        stripeMarginPx);
            } finally {
                ta.recycle();
            }
        }

        // ================= PAINTS =================
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(colorBg);
        bgPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(colorBgStroke);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidthPx);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        pillBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pillBgPaint.setColor(colorPillBg);

        pillStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pillStrokePaint.setColor(colorPillStroke);
        pillStrokePaint.setStyle(Paint.Style.STROKE);
        // The pill outline width is fixed at 1.5dp and is not configurable through attributes.
        pillStrokePaint.setStrokeWidth(dp(1.5f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(colorPillText);
        textPaint.setTextSize(sp(12f));
        textPaint.setTypeface(Typeface.MONOSPACE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);

        // Software rendering lets the pill's shadow-layer glow draw on a rounded rectangle, which
        // hardware acceleration does not support on older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        // The layout preview gets a fixed 75% bar and no animator.
        if (isInEditMode()) {
            progress = 75;
        } else {
            startStripeAnimation();
        }
    }

    // ========== UNIT HELPERS ==========
    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float sp(float v) {
        return v * getResources().getDisplayMetrics().scaledDensity;
    }

    // ========== ANIMATION ==========
    private void startStripeAnimation() {
        // Linear, infinitely restarting motion that slides the stripes one spacing every 800ms.
        stripeAnimator = ValueAnimator.ofFloat(0f, dp(22f));
        stripeAnimator.setDuration(800L);
        stripeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        stripeAnimator.setRepeatMode(ValueAnimator.RESTART);
        stripeAnimator.setInterpolator(new LinearInterpolator());
        stripeAnimator.addUpdateListener(animation -> updateStripeOffsetFromAnimator(animation));
        stripeAnimator.start();
    }

    private void updateStripeOffsetFromAnimator(ValueAnimator animation) {
        // ofFloat animators yield Float values, so the cast is safe.
        stripeOffset = (float) animation.getAnimatedValue();
        invalidate();
    }

    private void updateProgressFromAnimator(ValueAnimator animation) {
        // ofInt animators yield Integer values.
        progress = (int) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the infinite animator from invalidating a view that is no longer on
        // screen.
        if (stripeAnimator != null) stripeAnimator.cancel();
    }

    // ================= GRADIENT =================
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the whole view width rather than the fill. With null positions the
        // colours sit at 0, w/2 and w, so a half-filled bar ends at the mid colour.
        Shader shader = new LinearGradient(
                0, 0, w, 0,
                new int[]{colorFillStart, colorFillMid, colorFillEnd},
                null,
                Shader.TileMode.CLAMP
        );
        fillPaint.setShader(shader);
    }

    // ================= DRAW =================
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float w = getWidth();
        float h = getHeight();
        // Half the height as corner radius makes both ends fully round.
        float radius = h / 2f;
        float half = strokeWidthPx / 2f;

        // ===== BACKGROUND =====
        bgRect.set(half, half, w - half, h - half);
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        canvas.drawRoundRect(bgRect, radius, radius, strokePaint);

        // ===== FILL =====
        float fillW = Math.max(
                (w - 2 * half) * ((float) progress / max),
                h
        );
        fillRect.set(half, half, half + fillW, h - half);

        // Fill, stripes and shine are clipped to the track. The clip is restored before the pill
        // is drawn so its glow is not clipped.
        canvas.save();
        canvas.clipRect(bgRect);
        canvas.drawRoundRect(fillRect, radius, radius, fillPaint);

        // ===== STRIPES =====
        drawStripes(canvas, fillRect, radius);

        // ===== SHINE =====
        drawShine(canvas, fillRect, radius);
        canvas.restore();

        // ===== PILL LABEL (INSIDE FILL) =====
        drawPillLabel(canvas, fillRect, h);
    }

    // ================= STRIPES =================
    private void drawStripes(Canvas canvas, RectF rect, float radius) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // White at alpha 46 of 255, about 18% opacity.
        p.setColor(Color.argb(46, 255, 255, 255));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(dp(8f));

        RectF inner = new RectF(
                rect.left + stripeMarginPx,
                rect.top + stripeMarginPx,
                rect.right - stripeMarginPx,
                rect.bottom - stripeMarginPx
        );

        // The stripe radius shrinks with the margin and is floored at 0 so that it never goes
        // negative.
        float innerRadius = Math.max(0f, radius - stripeMarginPx);

        Path clip = new Path();
        clip.addRoundRect(
                inner,
                innerRadius,
                innerRadius,
                Path.Direction.CW
        );

        canvas.save();
        canvas.clipPath(clip);

        float spacing = dp(22f);
        // Each line runs one inner height to the right as it rises, so starting one height before
        // the left edge and ending one height past the right edge covers both corners.
        // stripeOffset shifts every line to the right.
        for (
                float x = inner.left - inner.height() + stripeOffset;
                x < inner.right + inner.height();
                x += spacing

               ) {
            // The 4dp overshoot above and below keeps the line ends outside the clip, so no caps
            // show.
            canvas.drawLine(
                    x, inner.bottom + dp(4),
                    x + inner.height(), inner.top - dp(4),
                    p
            );
        }

        canvas.restore();
    }

    // ================= SHINE =================
    private void drawShine(Canvas canvas, RectF rect, float radius) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Vertical gradient from alpha-72 white at the fill top to fully transparent at 40% of its
        // height.
        p.setShader(new LinearGradient(
                0, rect.top,
                0, rect.top + rect.height() * 0.4f,
                Color.argb(72, 255, 255, 255),
                0,
                Shader.TileMode.CLAMP
        ));

        // The shine covers the top 40% of the fill, inset 4dp at the sides and 2dp from the top.
        RectF shine = new RectF(
                rect.left + dp(4),
                rect.top + dp(2),
                rect.right - dp(4),
                rect.top + rect.height() * 0.4f
        );

        canvas.drawRoundRect(shine, radius * 0.8f, radius * 0.8f, p);
    }

    // ================= PILL LABEL =================
    private void drawPillLabel(Canvas canvas, RectF fillRect, float h) {

        String text = formatPercent();
        // Pill width is the measured text width plus 22dp of padding.
        float textWidth = textPaint.measureText(text) + dp(22f);
        float pillH = h * 0.72f;
        float pillR = pillH / 2f;

        // The pill's right edge sits pillInsetPx left of the fill's end, but its centre is clamped
        // so the pill stays at least 4dp from the left. With a 60px pill and a fill ending at
        // 40px, the centre becomes 34px.
        float cx = Math.max(
                fillRect.right - textWidth / 2f - pillInsetPx,
                textWidth / 2f + dp(4)
        );
        float cy = h / 2f;

        pillRect.set(
                cx - textWidth / 2f,
                cy - pillR,
                cx + textWidth / 2f,
                cy + pillR
        );

        // The glow is the shadow layer of the background paint, so it spreads 8dp around the pill
        // in colorPillGlow.
        pillBgPaint.setShadowLayer(dp(8), 0, 0, colorPillGlow);
        canvas.drawRoundRect(pillRect, pillR, pillR, pillBgPaint);
        canvas.drawRoundRect(pillRect, pillR, pillR, pillStrokePaint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The ascent is negative, so subtracting half of ascent plus descent from the centre line
        // gives a baseline that centres the glyphs vertically.
        float textY = cy - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, cx, textY, textPaint);
    }

    // ================= HELPERS =================
    private String formatPercent() {
        return MiscUtils.appendIntAndString(progress, "%", new StringBuilder());
    }

    // ================= PUBLIC API =================
    public void setProgress(int progress) {
        // Any smooth run is cancelled first so that it cannot overwrite the new value. The value
        // is clamped to 0..max: 150 becomes 100 and -5 becomes 0.
        if (progressAnimator != null) progressAnimator.cancel();
        this.progress = Math.min(max, Math.max(0, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressSmooth(int target) {
        setProgressSmooth(target,null);
    }

    public void setProgressSmooth(int target, OnProgressFinishedListener listener) {

        if (progressAnimator != null) progressAnimator.cancel();
        // Animates from the current progress. The target is not clamped, so the displayed value
        // follows it even beyond max.
        ValueAnimator animator = ValueAnimator.ofInt(progress, target);
        progressAnimator = animator;
        animator.setDuration(PROGRESS_TIME);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> updateProgressFromAnimator(animation));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                    // Android calls onAnimationEnd after a cancel as well, so this progress check
                    // decides the callback. A run from 40 to 100 fires it, while a target of 80
                    // never does.
                    if (listener != null && progress >= max) {
                        listener.onFinished();
                    }
            }
        });
        animator.start();
    }

}
