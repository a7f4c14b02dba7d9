/*
 * Builds a centred empty-state column entirely in code: an image above a dimmed caption. The
 * constructor reads an optional size code and caption from XML, falls back to the medium size and
 * a stock no-data string, then passes the size to setSize. setSize decides the icon's square size,
 * the gap above the caption and the caption's text size. Callers can run setSize and setText again
 * later to change either part.
 */
package com.calbetro.probasilive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ColorIds;
import unnamed.DimenResIds;
import unnamed.StyleableRes;
import unnamed.DrawableIds;
import unnamed.StringResources;

/**
 * A muted, centered "nothing here" state: an empty box image with a small
 * caption underneath.
 *
 * Three sizes via {@code app:emptySize}: {@code small}, {@code medium} (the
 * default) and {@code large}.
 */
public class EmptyBoxView extends LinearLayout {

    /**
     * Codes compared with the app:emptySize integer; setSize treats any value other than 0 or 2 as
     * medium, so an unknown value such as 5 gets the medium layout.
     */
    private static final int SIZE_SMALL = 0;
    private static final int SIZE_MEDIUM = 1;
    private static final int SIZE_LARGE = 2;

    public final ImageView iconView;
    public final TextView messageView;

    public EmptyBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = new ImageView(context);
        iconView.setImageResource(DrawableIds.empty_box_image);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iconView);

        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(context.getColor(ColorIds.people_text_dim));
        // The caption is added with explicit LinearLayout params so that setSize can cast
        // getLayoutParams() and set a top margin on it.
        addView(messageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        int size = SIZE_MEDIUM;
        CharSequence message = context.getString(StringResources.no_data_available);

        // Without attrs the view keeps the medium size and the default caption, and setSize still
        // runs below.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.EmptyBoxView);
            size = a.getInt(StyleableRes.EmptyBoxView_emptySize, SIZE_MEDIUM);
            CharSequence custom = a.getText(StyleableRes.EmptyBoxView_emptyText);
            if (custom != null) {
                message = custom;
            }
            a.recycle();
        }

        messageView.setText(message);
        // Runs in every case, because neither child is given a final size until setSize does it.
        setSize(size);
    }

    public void setSize(int size) {
        int iconPx;
        int gapPx;
        float textSp;
        if (size == SIZE_SMALL) {
            iconPx = getResources().getDimensionPixelSize(DimenResIds._60sdp);
            gapPx = getResources().getDimensionPixelSize(DimenResIds._4sdp);
            textSp = 11f;
        } else if (size == SIZE_LARGE) {
            iconPx = getResources().getDimensionPixelSize(DimenResIds._130sdp);
            gapPx = getResources().getDimensionPixelSize(DimenResIds._8sdp);
            textSp = 14f;
        } else {
            iconPx = getResources().getDimensionPixelSize(DimenResIds._90sdp);
            gapPx = getResources().getDimensionPixelSize(DimenResIds._8sdp);
            textSp = 12f;
        }

        // The icon is a fixed square that replaces any earlier params; for example, small uses
        // _60sdp for both width and height.
        LayoutParams iconLp = new LayoutParams(iconPx, iconPx);
        iconView.setLayoutParams(iconLp);

        // The cast holds because the constructor added messageView with LinearLayout params, and
        // reusing that object keeps its WRAP_CONTENT width and height.
        LayoutParams textLp = (LayoutParams) messageView.getLayoutParams();
        textLp.topMargin = gapPx;
        messageView.setLayoutParams(textLp);
        // The size is in sp, so the caption follows the user's font scale.
        messageView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, textSp);
    }

    public void setText(CharSequence text) {
        messageView.setText(text);
    }

    public void setText(int resId) {
        messageView.setText(resId);
    }
}
