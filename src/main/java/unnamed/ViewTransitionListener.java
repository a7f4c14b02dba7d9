/*
 * Forwards animator start and end events to an AnimatedTransition's listeners, with the type byte
 * choosing the role: type 0 acts only on start, type 1 only on end, and every other case,
 * including the opposite event of each, only calls the adapter's default. Listeners are skipped
 * when their list is null or the transition is canceled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class ViewTransitionListener extends AnimatorListenerAdapter {
    public final byte type;
    public final AnimatedTransition transition;

    public ViewTransitionListener(AnimatedTransition transition, byte type) {
        this.type = type;
        this.transition = transition;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationEnd(Animator animator) {
        switch (type) {
            default: {
                super.onAnimationEnd(animator);
                break;
            }
            case 1: {
                super.onAnimationEnd(animator);
                AnimatedTransition current = this.transition;
                // AnimatedTransition.finish runs before any end listener is called.
                AnimatedTransition.finish(current);
                ArrayList listeners = current.listeners;
                if (listeners != null && !current.canceled) {
                    // The size is read once, so listeners appended while the callbacks run are not
                    // called in this pass.
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((TransitionCallback) listeners.get(i)).onTransitionEnd(current);
                    }
                }
                break;
            }
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationStart(Animator animator) {
        switch (type) {
            default: {
                super.onAnimationStart(animator);
                break;
            }
            case 0: {
                super.onAnimationStart(animator);
                AnimatedTransition current = this.transition;
                ArrayList listeners = current.listeners;
                if (listeners != null && !current.canceled) {
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((TransitionCallback) listeners.get(i)).onTransitionStart(current);
                    }
                }
                break;
            }
        }
    }
}
