/*
 * An Animation whose per-frame step is chosen by a type byte fixed at construction, applying
 * interpolated time to a SwipeRefreshLayout. Types 0 and 1 drive setAnimationProgress forward and
 * backward. Type 2 moves the target and fades the progress drawable. Any other value passes the
 * time to k.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final byte animationType;
    public final SwipeRefreshLayout layout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout, byte type) {
        this.animationType = type;
        this.layout = swipeRefreshLayout;
    }

    @Override // android.view.animation.Animation
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        switch (this.animationType) {
            case 0:
                SwipeRefreshLayout swipeRefreshLayout = this.layout;
                swipeRefreshLayout.setAnimationProgress(interpolatedTime);
                return;
            case 1:
                SwipeRefreshLayout swipeRefreshLayout2 = this.layout;
                // Type 1 mirrors type 0: a time of 0.25 gives progress 0.75.
                swipeRefreshLayout2.setAnimationProgress(1.0f - interpolatedTime);
                return;
            case 2:
                SwipeRefreshLayout swipeRefreshLayout3 = this.layout;
                int endTarget = swipeRefreshLayout3.P0 - Math.abs(swipeRefreshLayout3.O0);
                int from = swipeRefreshLayout3.N0;
                // The position is N0 plus the time's share of the distance to P0 - |O0|, truncated
                // to int; the call receives its difference from L0's current top. Example: N0 100,
                // end 40, time 0.5 gives 100 + (int)(-30) = 70.
                swipeRefreshLayout3.setTargetOffsetTopAndBottom((from + ((int) ((endTarget - from) * interpolatedTime))) - swipeRefreshLayout3.L0.getTop());
                ProgressDrawable progressDrawable = swipeRefreshLayout3.R0;
                float remaining = 1.0f - interpolatedTime;
                ProgressDrawableState progressDrawableState = progressDrawable.state;
                // Alpha falls from 1 to 0 as time advances. It is written only when it changes,
                // but the drawable is invalidated every frame.
                if (remaining != progressDrawableState.alpha) {
                    progressDrawableState.alpha = remaining;
                }
                progressDrawable.invalidateSelf();
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout4 = this.layout;
                swipeRefreshLayout4.k(interpolatedTime);
                return;
        }
    }
}
