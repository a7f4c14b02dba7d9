/*
 * Watches layout passes to tell when the on-screen keyboard opens or closes. It measures how much
 * of the root view's height lies below the bottom of the visible window frame, and when that
 * height changes it tells the activity in the client's request. Only tag 0 does anything, and the
 * target must then be a MessengerIpcClient whose macHolder is a View.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calbetro.probasilive.activity.Voice_room_Activity;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final byte         tag;
    public final Object       target;

    public KeyboardLayoutListener(final Object key, final byte kind) {
        this.tag = kind;
        this.target = key;
    }

    @Override
    public final void onGlobalLayout() {
        final byte kind = this.tag;
        final Object key = this.target;
        switch (kind) {
            case 0:
                MessengerIpcClient rn_instance = (MessengerIpcClient)key;

                Rect rect = new Rect();
                View dav = (View)rn_instance.macHolder;
                dav.getWindowVisibleDisplayFrame(rect);
                // Example: root height 2000 px and visible frame bottom 1200 give heightDiff 800,
                // which is above the 300 px threshold, so the keyboard counts as shown.
                int heightDiff = dav.getRootView().getHeight() - rect.bottom;
                float density = dav.getContext().getResources().getDisplayMetrics().density;
                float dp = heightDiff / density;

                String.format("%.1f", dp);
                // root view-এর ১৫%-এর বেশি ঢাকা পড়লে keyboard খোলা ধরা হয়
                boolean isKeyboardShown = heightDiff > dav.getRootView().getHeight() * 0.15F;

                // macLength caches the last difference, so the activity hears only about changes
                // and not about every layout pass.
                if (heightDiff != rn_instance.macLength) {
                    rn_instance.macLength = heightDiff;
                    final ActivityHolder holder = (ActivityHolder) rn_instance.request;
                    if (holder != null) {
                        final Voice_room_Activity activity = holder.activity;
                        // The result is handed to the activity's UI thread through runOnUiThread.
                        activity.runOnUiThread(new LayoutChangeTask(activity, isKeyboardShown));
                    }
                }
                break;

        }
    }
}
