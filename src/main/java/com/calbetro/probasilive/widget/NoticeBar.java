/*
 * Shows a single-line notice on a gradient background and animates it in one of five ways.
 * applyNotice validates the notice and styles the text and background. When the text, animation or
 * speed differ from currentText, currentAnimation and currentSpeed, it resets any running motion
 * and posts a NoticeBarUpdater with the chosen name instead of starting at once. startAnimation
 * sends marquee types to startMarquee, which sizes the container to the text's natural width and
 * posts a MarqueeStartTask, and sends static types to layoutCentered plus fadeIn or slideUp.
 * Attach, detach and width changes reset or re-post the stored animation.
 */
package com.calbetro.probasilive.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;

import unnamed.NoticeBarAnimationListener;
import unnamed.MarqueeStartTask;
import unnamed.NoticeBarUpdater;

/**
 * Gradient notice bar supporting 5 animation types: MARQUEE_LEFT, MARQUEE_RIGHT,
 * SLIDE_UP, FADE, NONE.
 *
 * <p>Marquee animations scroll the text horizontally. Static animations (NONE,
 * SLIDE_UP, FADE) display text centered. Animation state is preserved across
 * repeated calls: {@link #applyNotice} only restarts the animation when the text,
 * animation type or speed changes.
 */
public class NoticeBar extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public final TextView textView;
    public final LinearLayout container;
    public ValueAnimator animator;
    /**
     * Display density used to turn dp sizes into pixels; the constructor replaces the 2f default
     * with the real value before any use.
     */
    public float density = 2f;
    /**
     * Compared with the clamped speed in applyNotice; it is written only on the restart path.
     */
    public int currentSpeed = 55;

    /** Extra views added to the container; removed before each relayout. */
    public final ArrayList<TextView> addedViews = new ArrayList<>();

    /** Current state for change detection. */
    public String currentText;
    /**
     * Normalized animation name, one of the five accepted values, or null before the first enabled
     * notice; the attach and size-change hooks re-post it only when it is non-null.
     */
    public String currentAnimation;

    /**
     * Builds a horizontal LinearLayout holding a single-line, non-ellipsized TextView inside this
     * frame; marquee modes move the whole container, so the text must not be cut off with an
     * ellipsis.
     */
    public NoticeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;

        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(null);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setClipChildren(false);
        container.setClipToPadding(false);
        container.addView(textView);

        // The container starts wrap-content at the vertical center of the start edge;
        // layoutCentered and startMarquee rewrite these same params to switch between centered and
        // scrolling layouts.
        LayoutParams clp = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clp.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        container.setLayoutParams(clp);
        addView(container);

        // Minimum height is 30dp, e.g. 90 px at density 3; clipping on this frame hides any part
        // of the moving container that lies outside the bar.
        setMinimumHeight(Math.round(30 * density));
        setClipChildren(true);
        setClipToPadding(true);
    }

    /**
     * Applies notice configuration. All notices share a gradient background.
     *
     * <p>Animation state is preserved when the notice content has not changed, so
     * calling this again with the same notice lets the animation continue.
     */
    public final void applyNotice(ApiModels.AppConfig.HomeNotice notice) {
        // Null text counts as empty, and surrounding whitespace is trimmed, so a blank notice
        // hides the bar.
        String t = notice.text == null ? "" : notice.text.trim();

        // For a disabled or blank notice, motion stops and currentText is cleared, so the next
        // enabled notice counts as new text and onAttachedToWindow does not restore this one.
        if (!notice.enabled || t.isEmpty()) {
            resetAnimation();
            currentText = null;
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // ---- Text color ----
        int textColor = Color.WHITE;
        // An unparseable color string keeps the white default instead of throwing.
        if (!TextUtils.isEmpty(notice.textColor)) {
            try { textColor = Color.parseColor(notice.textColor.trim()); }
            catch (IllegalArgumentException ignored) {}
        }

        // ---- Text size ----
        float textSize = notice.textSize > 0 ? notice.textSize : 12f;

        // 10dp horizontal and 6dp vertical padding, e.g. 20 px and 12 px at density 2.
        int padH = Math.round(10 * density);
        int padV = Math.round(6 * density);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setPadding(padH, padV, padH, padV);

        // ---- Gradient background ----
        GradientDrawable bg = new GradientDrawable();
        int[] gradientColors;
        // With no colors at all, the two-color default gradient is used.
        if (notice.colors == null || notice.colors.isEmpty()) {
            gradientColors = new int[]{0xFFF76900, 0xFF00145A}; // default orange → dark blue
        } else {
            // Valid colors are packed to the front of parsed in input order, skipping empty or
            // unparseable entries; e.g. ["#FFFFFF", "bad", "#000000"] gives validCount 2.
            int[] parsed = new int[notice.colors.size()];
            int validCount = 0;
            for (String c : notice.colors) {
                if (!TextUtils.isEmpty(c)) {
                    try {
                        parsed[validCount] = Color.parseColor(c.trim());
                        validCount++;
                    }
                    catch (IllegalArgumentException ignored) {}
                }
            }
            // One valid color gives a one-element array drawn as a solid fill, several are trimmed
            // to validCount, and none falls back to the default pair.
            if (validCount == 1) {
                gradientColors = new int[]{parsed[0]};
            } else if (validCount > 1) {
                gradientColors = new int[validCount];
                System.arraycopy(parsed, 0, gradientColors, 0, validCount);
            } else {
                gradientColors = new int[]{0xFFF76900, 0xFF00145A};
            }
        }
        if (gradientColors.length == 1) {
            bg.setColor(gradientColors[0]);
        } else {
            // Normalizes any int, negatives included, into 0–359; e.g. -90 becomes ((-90 % 360) +
            // 360) % 360 = 270. The buckets below are 45° wide and centered on multiples of 45, so
            // 270 maps to BOTTOM_TOP and 45 maps to BL_TR.
            int angle = ((notice.angle % 360) + 360) % 360;
            GradientDrawable.Orientation orient;
            if      (angle < 23)  orient = GradientDrawable.Orientation.LEFT_RIGHT;
            else if (angle < 68)  orient = GradientDrawable.Orientation.BL_TR;
            else if (angle < 113) orient = GradientDrawable.Orientation.TOP_BOTTOM;
            else if (angle < 158) orient = GradientDrawable.Orientation.TL_BR;
            else if (angle < 203) orient = GradientDrawable.Orientation.RIGHT_LEFT;
            else if (angle < 248) orient = GradientDrawable.Orientation.TR_BL;
            else if (angle < 293) orient = GradientDrawable.Orientation.BOTTOM_TOP;
            else                  orient = GradientDrawable.Orientation.BR_TL;
            bg.setOrientation(orient);
            bg.setColors(gradientColors);
        }
        setBackground(bg);

        // ---- Animation & text ----
        String anim = notice.animation;
        // A missing animation defaults to MARQUEE_LEFT; given names are trimmed and upper-cased,
        // so " fade " becomes FADE, and any name outside the five accepted ones also becomes
        // MARQUEE_LEFT.
        if (TextUtils.isEmpty(anim)) {
            anim = "MARQUEE_LEFT";
        } else {
            anim = anim.trim().toUpperCase();
            switch (anim) {
                case "MARQUEE_LEFT": case "MARQUEE_RIGHT":
                case "SLIDE_UP": case "FADE": case "NONE":
                    break;
                default:
                    anim = "MARQUEE_LEFT";
            }
        }
        // Speed is clamped to at least 10, so a zero or negative value still scrolls.
        int speedPxPerSec = Math.max(10, notice.speed);

        // Only restart the animation when text, animation type or speed changed.
        boolean sameText = t.equals(currentText);
        boolean sameAnim = anim.equals(currentAnimation);
        boolean sameSpeed = speedPxPerSec == currentSpeed;
        // Stored before the early return, so the next call compares against this notice even when
        // no restart happens.
        currentText = t;
        currentAnimation = anim;

        // Text is set on every call; when it is unchanged, a running animation keeps its position.
        textView.setText(t);

        // The restart is skipped only while attached; a detached bar falls through and posts the
        // start afresh.
        if (sameText && sameAnim && sameSpeed && isAttachedToWindow()) {
            return; // animation already running, just updated padding/colors
        }

        // On the restart path the new speed is recorded and all running motion is cancelled before
        // posting, so the old animation does not keep driving the container.
        currentSpeed = speedPxPerSec;
        resetAnimation();
        // Wait for layout to get valid width before starting animation
        final String finalAnim = anim;
        post(new NoticeBarUpdater(this, finalAnim, (byte) 2));
    }

    // ---- Animation implementations ----

    public final void layoutCentered() {
        // Static layout: the container fills the bar's width and the text is centered within it,
        // with any leftover horizontal translation cleared.
        removeAddedViews();
        LinearLayout.LayoutParams ltv = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(ltv);
        textView.setGravity(Gravity.CENTER);
        LayoutParams clp = (LayoutParams) container.getLayoutParams();
        clp.width = LayoutParams.MATCH_PARENT;
        clp.gravity = Gravity.CENTER_VERTICAL;
        container.setLayoutParams(clp);
        container.setTranslationX(0);
    }

    /**
     * Returns without change for a non-positive width. Otherwise the container is set to
     * wrap-content, so onMeasure gives it the text's full natural width even when that is wider
     * than the bar. Its translation and alpha are reset before the posted MarqueeStartTask runs on
     * textView.
     */
    public final void startMarquee(int width, int speedPx, boolean scrollLeft) {
        if (width <= 0) return;
        removeAddedViews();

        LinearLayout.LayoutParams ltv = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(ltv);
        textView.setGravity(Gravity.CENTER_VERTICAL);

        LayoutParams clp = (LayoutParams) container.getLayoutParams();
        clp.width = LayoutParams.WRAP_CONTENT;
        clp.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        container.setLayoutParams(clp);
        container.setTranslationX(0);
        container.setTranslationY(0);
        container.setAlpha(1f);
        requestLayout();

        textView.post(new MarqueeStartTask(this, scrollLeft, speedPx, (byte) 0));
    }

    /**
     * Fades the container in place from transparent to opaque over 700 ms.
     */
    public final void fadeIn() {
        container.setTranslationX(0);
        container.setTranslationY(0);
        container.setAlpha(0f);
        container.animate()
                .alpha(1f)
                .setDuration(700)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new NoticeBarAnimationListener(this, (byte) 0))
                .start();
    }

    /**
     * Starts the container one bar height below its place and invisible, then moves it up while
     * fading in over 700 ms.
     */
    public final void slideUp() {
        int h = getHeight();
        // Before layout the height is 0, so 30dp is used instead, matching the minimum height;
        // e.g. 60 px at density 2.
        if (h <= 0) h = Math.round(30 * density);
        container.setTranslationX(0);
        container.setTranslationY(h);
        container.setAlpha(0f);
        container.animate()
                .translationY(0)
                .alpha(1f)
                .setDuration(700)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new NoticeBarAnimationListener(this, (byte) 1))
                .start();
    }

    /**
     * Does nothing until the bar has a width; onSizeChanged re-posts the stored animation when the
     * width later changes, which covers a call made before the first layout.
     */
    public final void startAnimation(int speedPxPerSec, String animation) {
        int w = getWidth();
        if (w <= 0) return;

        // Marquee modes get the bar width and speed; the other three switch to the centered
        // layout, and NONE just shows the text fully opaque and unmoved.
        switch (animation) {
            case "MARQUEE_RIGHT": startMarquee(w, speedPxPerSec, false); break;
            case "SLIDE_UP":      layoutCentered(); slideUp(); break;
            case "FADE":          layoutCentered(); fadeIn(); break;
            case "NONE":
                container.setTranslationX(0);
                container.setTranslationY(0);
                container.setAlpha(1f);
                layoutCentered();
                break;
            // MARQUEE_LEFT and any other name scroll leftwards.
            default:              startMarquee(w, speedPxPerSec, true); break;
        }
    }

    /**
     * Stops both the ValueAnimator and the container's view property animation, and puts the
     * container back at zero translation and full alpha, leaving its layout params unchanged.
     */
    public final void resetAnimation() {
        if (animator != null) { animator.cancel(); animator = null; }
        // The listener is removed before cancelling, so the cancel does not call back into this
        // bar.
        container.animate().setListener(null).cancel();
        // Clears any start delay, so the next animate() chain on the container starts at once.
        container.animate().setStartDelay(0);
        container.setTranslationX(0);
        container.setTranslationY(0);
        container.setAlpha(1f);
    }

    /**
     * Removes each tracked extra view from the container and empties the list, so repeated layouts
     * do not pile up copies.
     */
    public final void removeAddedViews() {
        for (TextView tv : addedViews) container.removeView(tv);
        addedViews.clear();
    }

    @Override public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-posts the last animation only if an enabled notice was applied; currentText is null
        // after a disabled one.
        if (currentText != null && currentAnimation != null) {
            // Restore animation if text was set before view was attached
            post(new NoticeBarUpdater(this, currentAnimation, (byte) 1));
        }
    }

    /**
     * Cancels motion before detaching, so no animator keeps running for an off-screen view.
     */
    @Override public final void onDetachedFromWindow() {
        resetAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * After the normal measure, a wrap-content container (marquee layout) is measured again with
     * unspecified width at its current measured height. Its width is then the text's full width
     * even when wider than the bar, while centered layouts keep the parent-limited width.
     */
    @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure container to compute textView's natural width for marquee.
        int unspecW = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int exactH = MeasureSpec.makeMeasureSpec(container.getMeasuredHeight(), MeasureSpec.EXACTLY);
        if (container.getLayoutParams().width == LayoutParams.WRAP_CONTENT) {
            container.measure(unspecW, exactH);
        }
    }

    /**
     * A width change alters marquee distances and centering, so the stored animation is reset and
     * posted again; height-only changes are ignored.
     */
    @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && currentAnimation != null) {
            // Width changed — restart animation with correct values
            resetAnimation();
            post(new NoticeBarUpdater(this, currentAnimation, (byte) 0));
        }
    }
}
