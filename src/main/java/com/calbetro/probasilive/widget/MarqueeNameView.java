package com.calbetro.probasilive.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.MarqueeTextUpdater;
import unnamed.MarqueeAnimatorListener;
import unnamed.Styleables;

/**
 * A {@link androidx.appcompat.widget.AppCompatTextView} used for display names.
 *
 * <p>It enforces:
 * <ul>
 *   <li>The view width is never wider than the first {@code maxChars} characters of the
 *       text.</li>
 *   <li>When the actual text is wider than the view, a looping marquee animation scrolls the
 *       full name through the visible window. Names that fit are shown normally.</li>
 * </ul>
 *
 * <p>Use in XML layouts like {@code AppCompatTextView}. The optional {@code nameMaxChars}
 * attribute (default 8) controls the display width cap.
 */
public class MarqueeNameView extends AppCompatTextView {

    public static final int DEFAULT_STATE = 0;

    public int maxChars = 8;

    /** Set once construction finishes; until then {@link #setText} passes straight through. */
    public final boolean marqueeEnabled;

    public ValueAnimator animator;

    /** The text last applied; repeated calls with the same text are ignored. */
    public String text;

    /** {@code true} after {@link #onLayout} determines the text is wider than the view. */
    public boolean isOverflowing;

    public MarqueeNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, Styleables.MarqueeNameView);
            try {
                maxChars = a.getInt(Styleables.MarqueeNameView_nameMaxChars, 8);
            } finally {
                a.recycle();
            }
        }
        // A cap below 1 would make the measured prefix empty, so it falls back to the default.
        if (maxChars < 1) maxChars = 8;

        // Always single-line, no ellipsize — marquee handles display.
        setSingleLine(true);
        setEllipsize(null);
        // Allows TextView's internal layout to measure text wider than the view.
        setHorizontallyScrolling(true);
        marqueeEnabled = true;
        // Capture the text set from XML inflation or any earlier programmatic setText call.
        updateText(getText());
    }

    // ── Width cap ─────────────────────────────────────────────────────────────

    /**
     * Ensures the view never becomes wider than the text for {@code maxChars} characters.
     *
     * <p>Uses {@code measureText(substring(0, maxChars))} so the cap tracks the actual
     * character widths of the current text.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // TextView measures first; its height is kept and only the width may be narrowed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        String t = text;
        if (t == null || t.length() <= maxChars) return;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) return; // parent already determined width

        // Example: maxChars 8 and text "ABCDEFGHIJ" caps the width at the measured width of
        // "ABCDEFGH". The current paint is used, so wide glyphs give a wider cap.
        float prefixW = getPaint().measureText(t.substring(0, maxChars));
        int maxWidth = (int) Math.ceil(prefixW) + getPaddingLeft() + getPaddingRight();

        int newWidth;
        if (widthMode == MeasureSpec.AT_MOST) {
            // Never exceed the parent's limit, even when the prefix is wider.
            newWidth = Math.min(maxWidth, MeasureSpec.getSize(widthMeasureSpec));
        } else {
            newWidth = maxWidth; // UNSPECIFIED
        }

        setMeasuredDimension(newWidth, getMeasuredHeight());
    }

    // ── Text interception ─────────────────────────────────────────────────────

    @Override
    public final void setText(CharSequence cs, BufferType type) {
        // Called from the super constructor before marqueeEnabled is assigned (it is still
        // false at that point). Pass through directly for that early call.
        if (!marqueeEnabled) {
            super.setText(cs, type);
            return;
        }
        updateText(cs);
    }

    public final void updateText(CharSequence cs) {
        // null becomes empty text, so the equality check and measuring never see null.
        String newText = (cs == null) ? "" : cs.toString();

        // Ignore repeated calls with the text already shown.
        if (newText.equals(text)) return;

        // text always holds the single copy; the doubled marquee string only ever goes to
        // setRawText.
        text = newText;

        // Stop any marquee and return to scroll offset 0 before the new text appears. Overflow is
        // recomputed on the next onLayout.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        scrollTo(0, 0);
        isOverflowing = false;
        setRawText(newText);
        // The width cap in onMeasure depends on the text, so a new layout pass is needed, and that
        // pass re-detects overflow.
        requestLayout();
    }

    /**
     * Calls the true TextView.setText directly, bypassing our override. Used by updateText for
     * the clean reset and by setTextWithMarquee when the overflow state changes.
     */
    private void setRawText(String text) {
        super.setText(text, BufferType.NORMAL);
    }

    /**
     * Applies the text for an overflow state decided in onLayout. t is the single, undoubled text,
     * queued before this runs.
     */
    public final void setTextWithMarquee(String t, boolean overflow) {
        // Only apply while t is still the current text; a later text change makes this stale.
        if (!t.equals(text)) return;

        // Overflowing text is shown twice, separated by a space, so the scroll can loop.
        String newText = overflow ? t + " " + t : t;
        setRawText(newText);
        requestLayout();

        // The animation starts only while attached. Otherwise onAttachedToWindow starts it later,
        // since isOverflowing is already set.
        if (overflow && isAttachedToWindow()) {
            startMarquee();
        } else if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    // ── Overflow detection ────────────────────────────────────────────────────

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        String tx = this.text;
        if (tx == null || tx.isEmpty()) return;

        int avail = getWidth() - getPaddingLeft() - getPaddingRight();
        // Width not known yet or taken up by padding; overflow is decided on a later pass.
        if (avail <= 0) return;

        // Measured against the single copy in this.text, not the doubled string shown while
        // scrolling, so the result stays stable once the text is doubled.
        boolean overflow = getPaint().measureText(tx) > avail;
        if (overflow == isOverflowing) {
            // State unchanged; ensure animation is running if it should be.
            if (overflow && animator == null && isAttachedToWindow()) {
                startMarquee();
            }
            return;
        }
        // The text is changed from a post because calling setText inside onLayout would request
        // layout during the current pass.
        isOverflowing = overflow;

        // Re-apply the text for the new overflow state after this layout pass.
        post(new MarqueeTextUpdater((byte) 4, this, tx, overflow));
    }

    // ── Marquee animation ─────────────────────────────────────────────────────

    public final void startMarquee() {
        String tx = this.text;
        if (tx == null || !isOverflowing) return;

        // One loop covers the text plus its separating space. With "t t" shown, scrolling by
        // exactly this width puts the second copy where the first began, so RESTART loops without
        // a jump.
        float textW = getPaint().measureText(tx + " ");
        if (textW <= 0) return;

        // ~22 dp/s, at least 1.5 s per loop.
        float speedPx = 22f * getResources().getDisplayMetrics().density;
        // Example: density 2 gives 44 px/s, so textW 220 px runs 5000 ms and textW 44 px gives
        // 1000 ms, raised to 1500.
        long durationMs = Math.max(1500L, (long) (textW / speedPx * 1000f));

        // Replace rather than stack animators when called again from onLayout or
        // onAttachedToWindow.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        animator = ValueAnimator.ofFloat(0, textW);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new MarqueeAnimatorListener(this, (byte) 6));
        animator.start();
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isOverflowing) {
            startMarquee();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The animation is dropped while detached. isOverflowing is kept so onAttachedToWindow can
        // restart it.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
