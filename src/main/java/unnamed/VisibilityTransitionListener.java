/*
 * Sets one view's visibility across a transition and its animator while keeping layout of the
 * view's parent suppressed. The constructor records the target visibility and the parent, and
 * suppresses layout at once. Pause applies the target and resume makes the view visible again. An
 * uncanceled animation end applies the target, invalidates the parent and lifts suppression. After
 * an animator cancel no further visibility change is made except at a reverse start, but
 * suppression is still lifted at the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;

public final class VisibilityTransitionListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    public boolean canceled = false;
    public final ViewGroup parent;
    public final boolean parentChangeAllowed;
    /**
     * Records the last state sent to LayoutSuppressHelper, so a repeated call with the same value
     * is ignored.
     */
    public boolean suppressed;
    /**
     * Visibility applied on pause and at a forward animation end.
     */
    public final int view;
    public final View viewRef;

    public VisibilityTransitionListener(int view, View viewRef) {
        this.viewRef = viewRef;
        this.view = view;
        // The parent may be null, and every later use checks for that.
        parent = (ViewGroup) viewRef.getParent();
        // Always true here, so suppression depends only on the parent and the current state.
        parentChangeAllowed = true;
        suppressLayout(true);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.E(this);
    }

    @Override
    public final void onTransitionPause() {
        // Lifts suppression before applying the visibility, and resume reverses both steps.
        suppressLayout(false);
        if (!canceled) {
            ViewVisibilityHelper.setTransitionVisibility(viewRef, view);
        }
    }

    @Override
    public final void onTransitionResume() {
        suppressLayout(true);
        if (!canceled) {
            ViewVisibilityHelper.setTransitionVisibility(viewRef, 0);
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    public final void suppressLayout(boolean z) {
        ViewGroup viewGroup;
        // Acts only on a change of state with a parent present; for example, two calls with true
        // reach the helper once.
        if (parentChangeAllowed && suppressed != z && (viewGroup = parent) != null) {
            suppressed = z;
            LayoutSuppressHelper.suppressLayout(viewGroup, z);
        }
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Blocks the visibility changes that follow, but not the release of layout suppression.
        canceled = true;
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A canceled animation leaves the view's visibility as it is, and layout is still released
        // below.
        if (!canceled) {
            ViewVisibilityHelper.setTransitionVisibility(viewRef, view);
            ViewGroup viewGroup = parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        suppressLayout(false);
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        // Only a forward end (z false) applies the target and releases layout; a reverse end
        // changes nothing.
        if (!z) {
            if (!canceled) {
                ViewVisibilityHelper.setTransitionVisibility(viewRef, view);
                ViewGroup viewGroup = parent;
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            suppressLayout(false);
        }
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean z) {
        // A reverse start makes the view visible (0) again even after a cancel.
        if (z) {
            ViewVisibilityHelper.setTransitionVisibility(viewRef, 0);
            ViewGroup viewGroup = parent;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }
}
