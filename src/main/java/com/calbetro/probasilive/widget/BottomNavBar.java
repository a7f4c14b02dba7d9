package com.calbetro.probasilive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.StyleableRes;
import unnamed.NotchDrawable;

/**
 * The bottom bar: a {@link LinearLayout} whose background is a
 * {@link NotchDrawable} with a raised central notch.
 *
 * Set {@code app:navNotchChild="@id/..."} to name the descendant that sits in
 * the notch; it is moved vertically after each layout so its center lines up
 * with the notch. The shape is configured through the {@code navNotch*},
 * {@code navTopCorner}, {@code navBottomCorner}, {@code navFillColor},
 * {@code navStrokeTopColor}, {@code navStrokeBottomColor} and
 * {@code navStrokeWidth} attributes.
 */
public class BottomNavBar extends LinearLayout {

    public final NotchDrawable background;
    public int notchChildId;

    public BottomNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The drawable is created before the attributes are read because applyNavDimension writes
        // into it.
        background = new NotchDrawable(context);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.BottomNavBar);
            // The last argument selects which field to set: 0–4 as listed in applyNavDimension,
            // and any other value sets the stroke width.
            applyNavDimension(ta, StyleableRes.BottomNavBar_navNotchDepth, 0);
            applyNavDimension(ta, StyleableRes.BottomNavBar_navNotchRadius, 1);
            applyNavDimension(ta, StyleableRes.BottomNavBar_navNotchFillet, 2);
            applyNavDimension(ta, StyleableRes.BottomNavBar_navTopCorner, 3);
            applyNavDimension(ta, StyleableRes.BottomNavBar_navBottomCorner, 4);
            applyNavDimension(ta, StyleableRes.BottomNavBar_navStrokeWidth, 5);
            // hasValue guards keep the drawable's own fill color when navFillColor is absent.
            if (ta.hasValue(StyleableRes.BottomNavBar_navFillColor)) {
                background.fillPaint.setColor(ta.getColor(StyleableRes.BottomNavBar_navFillColor, 0));
                background.invalidateSelf();
            }
            // If either stroke color is given, both are assigned. The missing one falls back to
            // the constant shown here.
            if (ta.hasValue(StyleableRes.BottomNavBar_navStrokeTopColor)
                || ta.hasValue(StyleableRes.BottomNavBar_navStrokeBottomColor)) {
                background.strokeTopColor = ta.getColor(StyleableRes.BottomNavBar_navStrokeTopColor, 0xFF3B383A);
                background.strokeBottomColor = ta.getColor(StyleableRes.BottomNavBar_navStrokeBottomColor, 0xFF0B0710);
                background.refresh();
            }
            notchChildId = ta.getResourceId(StyleableRes.BottomNavBar_navNotchChild, 0);
            ta.recycle();
        }

        // Padding is adjusted after the attributes are read, so an XML navNotchDepth is included.
        // It adds to any padding set in XML.
        setBackground(background);
        // Content sits below the region the notch rises into, so the top
        // padding grows by the notch depth.
        setPadding(getPaddingLeft(), getPaddingTop() + Math.round(background.notchDepth), getPaddingRight(), getPaddingBottom());
        // With clipToPadding off, children moved up into the notch area are not clipped by the top
        // padding.
        setClipToPadding(false);
    }

    /**
     * This does nothing when the attribute is absent, so the drawable's own value stays.
     */
    public final void applyNavDimension(TypedArray ta, int attrResId, int which) {
        if (!ta.hasValue(attrResId)) {
            return;
        }
        float px = ta.getDimension(attrResId, 0f);
        switch (which) {
        case 0: background.notchDepth = px; break;
        case 1: background.notchRadius = px; break;
        case 2: background.notchFillet = px; break;
        case 3: background.topCorner = px; break;
        case 4: background.bottomCorner = px; break;
        default: background.strokeWidth = px; background.strokePaint.setStrokeWidth(px); break;
        }
        background.refresh();
    }

    public NotchDrawable getBarBackground() {
        return background;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A value of 0 means no navNotchChild was configured.
        if (notchChildId == 0) {
            return;
        }
        View notchChild = findViewById(notchChildId);
        if (notchChild == null) {
            return;
        }

        // The child's vertical center in this view's coordinates: child
        // coordinates are relative to its parent, so each ancestor's top is
        // added in up to `this`. A non-View parent means the child is not
        // inside this bar.
        float y = (notchChild.getTop() + notchChild.getBottom()) / 2f;
        android.view.ViewParent p = notchChild.getParent();
        while (p != this) {
            if (!(p instanceof View)) {
                return;
            }
            y += ((View) p).getTop();
            p = p.getParent();
        }
        // This moves the child's center to y = notchRadius in bar coordinates. With the center at
        // 60 and notchRadius 28, translationY is −32. getTop ignores translation, so repeated
        // layouts don't accumulate.
        notchChild.setTranslationY(background.notchRadius - y);
    }
}
