package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.calbetro.probasilive.activity.Public_Profile_Activity;

/**
 * Keeps the public profile's top bar below the status bar, its bottom bar above the navigation bar
 * and its content clear of the bottom bar.
 */
public final class ProfileInsetsListener implements OnApplyWindowInsetsListener {
    public final Public_Profile_Activity activity;
    public final ViewGroup.MarginLayoutParams topBarParams;
    public final int initialTopMargin;
    public final View topBar;
    public final int initialBottomPadding;

    public ProfileInsetsListener(Public_Profile_Activity activity, ViewGroup.MarginLayoutParams topBarParams,
                                 int initialTopMargin, View topBar, int initialBottomPadding) {
        this.activity = activity;
        this.topBarParams = topBarParams;
        this.initialTopMargin = initialTopMargin;
        this.topBar = topBar;
        this.initialBottomPadding = initialBottomPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        topBarParams.topMargin = initialTopMargin + bars.top;
        topBar.setLayoutParams(topBarParams);
        View bottom = activity.bottomBar;
        bottom.setPadding(bottom.getPaddingLeft(), bottom.getPaddingTop(), bottom.getPaddingRight(), initialBottomPadding + bars.bottom);
        // Once the bottom bar is laid out again, the scroll view is padded clear of it (UiRunnable kind 18).
        bottom.post(new UiRunnable(activity, bars, (byte) 18));
        return insets;
    }
}
