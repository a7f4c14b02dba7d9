package com.calbetro.probasilive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Styleables;

/**
 * A {@link androidx.recyclerview.widget.RecyclerView} that enforces an upper bound on its own
 * measured height via the {@code maxHeight} XML attribute.
 *
 * <p>When the parent's height mode is {@code UNSPECIFIED} or the height spec value exceeds
 * {@code maxHeight}, the measured height is capped at {@code maxHeight} using an
 * {@code AT_MOST} constraint. Otherwise the parent's spec is used unchanged.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Cap in pixels. Integer.MAX_VALUE means no cap and stays the value when attrs is null or the
     * attribute is absent.
     */
    public int maxHeight = Integer.MAX_VALUE;

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) return;

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.MaxHeightRecyclerView);
        try {
            maxHeight = a.getDimensionPixelSize(
                    Styleables.MaxHeightRecyclerView_maxHeight, Integer.MAX_VALUE);
        } finally {
            a.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        // Clamp when: (a) the parent gives no height limit (UNSPECIFIED),
        // or (b) the given size exceeds the cap.
        int newHeightSpec = (heightMode == MeasureSpec.UNSPECIFIED || heightSize > maxHeight)
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightSpec;

        // Example: parent gives EXACTLY 800 px and maxHeight is 500, so the spec becomes AT_MOST
        // 500 and the list wraps its content up to 500 px. An EXACTLY 300 spec passes through
        // unchanged.
        super.onMeasure(widthSpec, newHeightSpec);
    }

    /**
     * Changes the maximum height at runtime and triggers a re-layout.
     *
     * @param maxHeight maximum height in pixels; pass {@link Integer#MAX_VALUE} to remove cap
     */
    public void setMaxHeight(int maxHeight) {
        // requestLayout makes onMeasure run again with the new cap.
        this.maxHeight = maxHeight;
        requestLayout();
    }
}
