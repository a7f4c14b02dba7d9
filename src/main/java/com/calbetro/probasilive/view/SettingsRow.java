/*
 * Inflates a settings row layout into itself, keeps references to its icon, title, value and arrow
 * children, and makes the whole row clickable and focusable on a row background. When XML
 * attributes are present, the constructor applies each one only if it is set, except the arrow,
 * which is shown by default. The setters change the same children afterwards. The constructor and
 * callers share setValue, so the value view's visibility always follows its text.
 */
package com.calbetro.probasilive.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ResourceIds;
import unnamed.StyleableRes;
import unnamed.DrawableIds;
import unnamed.ViewIds;

/**
 * A single row in the settings list — leading icon, title (and optional value),
 * trailing chevron — laid out in a {@code RelativeLayout}.
 *
 * Bind a title and icon per instance via XML attrs or the setters below, same
 * as {@code AppHeader}. Pass {@code app:rowArrow="false"} for a plain
 * non-navigating row.
 */
public class SettingsRow extends RelativeLayout {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView valueView;
    public final ImageView arrowView;

    public SettingsRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(ResourceIds.view_settings_row, this, true);

        iconView = findViewById(ViewIds.rowIconId);
        titleView = findViewById(ViewIds.rowTitleId);
        valueView = findViewById(ViewIds.rowValueId);
        arrowView = findViewById(ViewIds.rowArrowId);

        // Clickable and focusable, so the row itself takes taps and focus rather than only its
        // children.
        setClickable(true);
        setFocusable(true);
        setBackgroundResource(DrawableIds.settings_row_bg);

        // With no attrs the children keep whatever the inflated layout gave them.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.SettingsRow);
        try {
            // An id of 0 means the attribute is absent, so the layout's own icon stays in place.
            int iconRes = a.getResourceId(StyleableRes.SettingsRow_rowIcon, 0);
            if (iconRes != 0) {
                iconView.setImageResource(iconRes);
            }
            CharSequence title = a.getText(StyleableRes.SettingsRow_rowTitle);
            if (title != null) {
                titleView.setText(title);
            }
            // This is called even when the attribute is missing: getText then gives null and the
            // value view is hidden.
            setValue(a.getText(StyleableRes.SettingsRow_rowValue));
            // Transparent serves as the "unset" marker, so an XML title colour of exactly
            // transparent is ignored and the layout's colour stays.
            int titleColor = a.getColor(StyleableRes.SettingsRow_rowTitleColor, Color.TRANSPARENT);
            if (titleColor != Color.TRANSPARENT) {
                titleView.setTextColor(titleColor);
            }
            // GONE rather than INVISIBLE, so a hidden arrow frees its space for the title and
            // value.
            arrowView.setVisibility(a.getBoolean(StyleableRes.SettingsRow_rowArrow, true) ? VISIBLE : GONE);
        } finally {
            a.recycle();
        }
    }

    public void setIcon(int drawableRes) {
        iconView.setImageResource(drawableRes);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    /** Clears/sets the optional trailing value text — hidden entirely when blank. */
    public void setValue(CharSequence value) {
        // Null and empty both hide the view; for example, "" hides it while "On" shows it with
        // that text.
        if (value == null || value.length() == 0) {
            valueView.setVisibility(GONE);
        } else {
            valueView.setVisibility(VISIBLE);
            valueView.setText(value);
        }
    }

    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }
}
