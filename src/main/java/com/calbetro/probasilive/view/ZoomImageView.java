package com.calbetro.probasilive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ZoomScaleListener;
import unnamed.ZoomGestureListener;

/**
 * An {@code ImageView} that supports pinch-to-zoom and panning.
 *
 * This just uses the view's own scale/translation transform — pushed via
 * {@link #setScaleX}/{@link #setScaleY}/{@link #setTranslationX}/{@link
 * #setTranslationY} — not a {@code Matrix} viewport. The scale is clamped to
 * 1x–4x and the translation is clamped so the scaled view keeps covering its
 * own bounds.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public float scale = 1f;
    public float translateX = 0f;
    public float translateY = 0f;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
        gestureDetector = new GestureDetector(context, new ZoomGestureListener(this, (byte) 4));
    }


    /**
     * Scale is clamped first because the pan limits depend on it. For a 400 px wide view at scale
     * 2, maxOffsetX is (800 − 400) / 2 = 200, so translateX stays within ±200. At scale 1, or
     * before layout when the width is 0, no pan is allowed.
     */
    public final void updateTransform(float newScale, float newTranslateX, float newTranslateY) {
        scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        float maxOffsetX = Math.max(0f, (getWidth() * scale - getWidth()) / 2f);
        float maxOffsetY = Math.max(0f, (getHeight() * scale - getHeight()) / 2f);
        translateX = Math.max(-maxOffsetX, Math.min(maxOffsetX, newTranslateX));
        translateY = Math.max(-maxOffsetY, Math.min(maxOffsetY, newTranslateY));
        setScaleX(scale);
        setScaleY(scale);
        setTranslationX(translateX);
        setTranslationY(translateY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true keeps the rest of each gesture coming to
        // this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
