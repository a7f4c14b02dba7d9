package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Stands for recyclerview's internal FastScroller: the scroll thumb's show/hide animation and state over its host. */
public class ScrollIndicator {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
    public int state;
    public View hostView;

    /** Takes the new state and redraws the host, which draws the thumb for it. */
    public void setState(int state) {
        this.state = state;
        if (hostView != null) {
            hostView.invalidate();
        }
    }
}
