/*
 * Animation listener for SwipeRefreshLayout whose end behavior depends on the mode byte; start and
 * repeat do nothing. In mode 0, if the layout's c flag is set, it shows R0 at full alpha and
 * starts it, calls the refresh listener if W0 is set, and records the circle view's top in F0; if
 * c is not set it calls l(). Any other mode starts a 150 ms follow-up animation on the circle
 * view.
 */
package unnamed;

import android.view.animation.Animation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimationListener implements Animation.AnimationListener {
    public final byte mode;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimationListener(SwipeRefreshLayout layout, byte mode) {
        this.mode = mode;
        this.layout = layout;
    }

    private final void handleCancelAnimation(Animation animation) {
    }

    private final void handleFinishAnimation(Animation animation) {
    }

    private final void handleRepeatAnimation(Animation animation) {
    }

    private final void handleStartAnimation(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        byte b = this.mode;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        byte b = this.mode;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        byte b = this.mode;
        SwipeRefreshLayout swipeRefreshLayout = this.layout;
        switch (b) {
            case 0:
                if (swipeRefreshLayout.c) {
                    // 255 is full opacity.
                    swipeRefreshLayout.R0.setAlpha(255);
                    swipeRefreshLayout.R0.start();
                    if (swipeRefreshLayout.W0) {
                        RefreshListener listener = swipeRefreshLayout.b;
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    swipeRefreshLayout.F0 = swipeRefreshLayout.L0.getTop();
                } else {
                    swipeRefreshLayout.l();
                }
                return;
            default:
                (swipeRefreshLayout.T0 = new SwipeRefreshAnimation(swipeRefreshLayout, (byte) 1)).setDuration(150L);
                CircleView target = swipeRefreshLayout.L0;
                target.animationListener = null;
                target.clearAnimation();
                swipeRefreshLayout.L0.startAnimation(swipeRefreshLayout.T0);
                return;
        }
    }
}
