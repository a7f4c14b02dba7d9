/*
 * Reacts to animator callbacks in one of two ways chosen by the constructor. For a view, it shows
 * the view at start or makes it invisible at end. For a scroll indicator, it records a cancel and
 * settles the indicator's state when the show/hide animation ends. The `suppressed` flag is shared
 * across callbacks, and its meaning depends on the mode.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener with two modes: mode 0 toggles a view's visibility,
 * mode 1 updates a {@link ScrollIndicator} when its show/hide animation ends.
 */
public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final Object fade;
    public final byte mode; // 0 = View, 1 = ScrollIndicator
    /**
     * In mode 0 this holds `startedAsShow`: true makes the view visible at start and leaves it
     * visible at end. In mode 1 it marks a cancel until the next end callback.
     */
    public boolean suppressed;

    public FadeAnimatorListener(View view, boolean startedAsShow) {
        this.mode = 0;
        this.suppressed = startedAsShow;
        this.fade = view;
    }

    public FadeAnimatorListener(ScrollIndicator fade) {
        this.mode = 1;
        this.fade = fade;
        this.suppressed = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.mode) {
            case 0: {
                // A hide animation (flag false) leaves visibility unchanged at start and hides the
                // view only when it ends.
                if (suppressed) {
                    View v = (View) fade;
                    v.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                super.onAnimationStart(animation);
                return;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.mode) {
            case 1: {
                // Only records the cancel; `Animator` still calls `onAnimationEnd` afterwards, and
                // that branch reads and clears the flag.
                suppressed = true;
                return;
            }
            default: break;
        }
        super.onAnimationCancel(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0: {
                // The hidden view keeps its layout space.
                if (!suppressed) {
                    ((View) fade).setVisibility(View.INVISIBLE);
                }
                return;
            }
            default: {
                ScrollIndicator f = (ScrollIndicator) fade;
                if (suppressed) {
                    // A cancelled animation only resets the flag.
                    suppressed = false;
                } else if (((Float) f.showHideAnimator.getAnimatedValue()).floatValue() == 0.0F) {
                    f.animationState = 0;
                    f.setState(0);
                } else {
                    f.animationState = 2;
                    f.hostView.invalidate();
                }
                return;
            }
        }
    }
}
