package com.calbetro.probasilive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.StyleableRes;

/**
 * A {@link FrameLayout} that drives its own height from {@code contentRatio}
 * and a horizontal {@code contentSideInset}: the height is always derived from
 * the width so that the content area (width minus the side insets) has exactly
 * the ratio's aspect.
 *
 * Attributes:
 *   - **contentRatio** (a string like `"16:9"` or `"2.1408"`)
 *   - **contentSideInset** (dimension) -- horizontal inset on both sides, subtracted from the width before dividing by the ratio. Defaults to 0.
 */
public class AspectRatioBox extends FrameLayout {

    /** width / height aspect (e.g. 16/9). 0 disables measurement override. */
    public float ratio;
    /** Horizontal inset on each side, subtracted from the width before applying the ratio. */
    public float sideInset;

    public AspectRatioBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs == null) return;

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.AspectRatioBox);
        // "16:9" parses to about 1.778 and "2.1408" to 2.1408. A zero or negative height such as
        // "16:0", or malformed text, leaves 0, which disables the override.
        String r = ta.getString(StyleableRes.AspectRatioBox_contentRatio);
        float parsedRatio = 0f;
        if (r != null && !r.trim().isEmpty()) {
            try {
                int colon = r.indexOf(':');
                if (colon < 0) {
                    parsedRatio = Float.parseFloat(r.trim());
                } else {
                    float w = Float.parseFloat(r.substring(0, colon).trim());
                    float h = Float.parseFloat(r.substring(colon + 1).trim());
                    parsedRatio = h > 0f ? w / h : 0f;
                }
            } catch (NumberFormatException ignored) {
                parsedRatio = 0f;
            }
        }
        ratio = parsedRatio;
        // The dimension is read in pixels. It is subtracted once per side in onMeasure.
        sideInset = ta.getDimension(StyleableRes.AspectRatioBox_contentSideInset, 0f);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Normal measurement is used when no ratio is set or the width is unconstrained or zero,
        // since the height can't be derived then.
        if (ratio <= 0f || widthMode == MeasureSpec.UNSPECIFIED || width <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Only sideInset narrows the content width, not horizontal padding. Example: width 1000,
        // sideInset 20, 16:9 gives 960 / 1.778 ≈ 540. If the insets use up the whole width, the
        // full width is divided instead.
        float available = width - 2f * sideInset;
        int contentHeight = Math.round((available > 0f ? available : width) / ratio);
        // Vertical padding is added on top, so the ratio applies to the content area alone.
        int paddedHeight = contentHeight + getPaddingTop() + getPaddingBottom();
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(paddedHeight, MeasureSpec.EXACTLY));
    }

    /** Set the aspect ratio at runtime. Triggers a re-measure. */
    public void setContentRatio(float r) {
        // A re-layout is requested only on a real change. Passing 0 or a negative value turns the
        // override off.
        if (ratio != r) {
            ratio = r;
            requestLayout();
        }
    }
}
