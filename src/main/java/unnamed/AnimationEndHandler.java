/*
 * Resets a side container after an animator finishes. On end it clears the left view's horizontal
 * offset, then reports zero progress to the owning SideContainerBackAnimator with the int and
 * boolean captured at construction.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndHandler extends AnimatorListenerAdapter {
    public final SideContainerBackAnimator animator;
    public final boolean fromCentral;
    public final int fromLeft;

    public AnimationEndHandler(SideContainerBackAnimator sideContainerBackAnimator, boolean z, int i) {
        this.animator = sideContainerBackAnimator;
        this.fromCentral = z;
        this.fromLeft = i;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SideContainerBackAnimator animator = this.animator;
        // Only the left view's offset is reset here.
        animator.leftView.setTranslationX(0.0F);
        boolean fromCentral = this.fromCentral;
        animator.updateProgress(0.0F, this.fromLeft, fromCentral);
    }
}
