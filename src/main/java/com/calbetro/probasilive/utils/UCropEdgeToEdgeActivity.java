/*
 * Attaches the insets listener once the cropping screen's layout exists.
 */
package com.calbetro.probasilive.utils;

import android.os.Bundle;
import android.view.View;

import com.yalantis.ucrop.R;
import com.yalantis.ucrop.UCropActivity;

import androidx.core.view.ViewCompat;
import unnamed.PaddingSnapshot;

/**
 * UCropActivity that installs a window insets listener on the toolbar,
 * based on the toolbar's initial padding and height.
 */
public class UCropEdgeToEdgeActivity extends UCropActivity {

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        final View toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) return;

        int initialLeft   = toolbar.getPaddingLeft();
        int initialRight  = toolbar.getPaddingRight();
        int initialBottom = toolbar.getPaddingBottom();
        // This is the layout parameter value, which may be a negative constant such as
        // WRAP_CONTENT rather than pixels, and 0 when the toolbar has no layout params.
        int initialHeight = toolbar.getLayoutParams() != null ? toolbar.getLayoutParams().height : 0;

        ViewCompat.setOnApplyWindowInsetsListener(toolbar, new PaddingSnapshot(initialLeft, initialRight, initialBottom, initialHeight));
        // Requesting an insets pass makes the new listener run now instead of waiting for the next
        // dispatch.
        toolbar.requestApplyInsets();
    }
}
