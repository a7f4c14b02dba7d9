package com.calbetro.probasilive.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.WindowInsetsControllerCompat;

import unnamed.DimenResIds;
import unnamed.ResourceIds;
import unnamed.StyleableRes;
import unnamed.ViewIds;

/**
 * Reusable top bar carrying a back arrow and a title. Put it at the top of any screen:
 *
 * <pre>{@code
 * <com.calbetro.probasilive.view.AppHeader
 *     android:id="@+id/header"
 *     android:layout_width="match_parent"
 *     android:layout_height="wrap_content"
 *     app:headerTitle="..." />
 * }</pre>
 *
 * <p>Clicking the back arrow calls {@code onBackPressed()} on the hosting
 * activity by default; override per-screen with {@link #setOnBackClickListener}.
 */
public class AppHeader extends RelativeLayout {

    public final ImageView backButton;
    public final TextView titleView;

    public AppHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes the layout's views children of this header, so
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(ResourceIds.view_app_header, this, true);

        backButton = findViewById(ViewIds.backButtonId);
        titleView = findViewById(ViewIds.headerTitleId);

        int padV = getResources().getDimensionPixelSize(DimenResIds.app_header_padding_vertical);
        int padH = getResources().getDimensionPixelSize(DimenResIds.app_header_padding_horizontal);
        setPadding(padH, padV, padH, padV);
        setBackgroundColor(Color.TRANSPARENT);

        // This runs before the attrs check, so any header hosted by an activity makes the status
        // bar transparent, even without XML attributes.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // This is the default back action, and setOnBackClickListener replaces it. When the
        // context is not an Activity itself (for example a wrapped context), a click does nothing.
        backButton.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });

        // Without attributes, the title, tint and back-button visibility keep whatever the
        // inflated layout sets.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.AppHeader);
        try {
            CharSequence title = a.getText(StyleableRes.AppHeader_headerTitle);
            if (title != null) {
                titleView.setText(title);
            }
            // headerTint wins over headerTitleColor when both are present.
            int tint = a.getColor(StyleableRes.AppHeader_headerTint,
                a.getColor(StyleableRes.AppHeader_headerTitleColor, Color.WHITE));
            titleView.setTextColor(tint);
            backButton.setColorFilter(tint);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                android.view.Window window = activity.getWindow();
                WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
                // Status-icon brightness from the tint's luminance: a dark tint
                // gets dark status-bar icons, a light tint light ones.
                double luminance = 0.299 * Color.red(tint) + 0.587 * Color.green(tint) + 0.114 * Color.blue(tint);
                // This is a weighted luminance on a 0–255 scale. White gives 255, which is not
                // below 140, so this passes false. Black gives 0, which passes true.
                insetsController.setAppearanceLightStatusBars(luminance < 140);
            }
            // The back button stays visible unless headerBack is explicitly false.
            backButton.setVisibility(a.getBoolean(StyleableRes.AppHeader_headerBack, true) ? VISIBLE : GONE);
        } finally {
            // Recycling in finally returns the TypedArray even if an attribute lookup throws.
            a.recycle();
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setBackVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Override the default behaviour (call {@code onBackPressed}) for this screen. */
    public void setOnBackClickListener(OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }
}
