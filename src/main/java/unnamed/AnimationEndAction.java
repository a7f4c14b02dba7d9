/*
 * Runs the cleanup that follows an action bar container animation, with actionType choosing
 * between the hide case and a plain finish. Both paths clear owner.currentAnimation, so the
 * controller no longer holds a finished animation.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.ActionMode;

public final class AnimationEndAction extends AnimatorListenerBase {
    public final byte actionType;
    public final ActionBarController owner;

    public AnimationEndAction(ActionBarController owner, byte actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        byte actionType = this.actionType;
        ActionBarController owner = this.owner;
        switch (actionType) {
            case 0:
                // Translations are reset only when content animations are on and a content view
                // exists; resetting both views puts them back at their resting position after the
                // slide.
                if (owner.contentAnimationsEnabled) {
                    View view = owner.contentView;
                    if (view != null) {
                        view.setTranslationY(0.0f);
                        owner.containerView.setTranslationY(0.0f);
                    }
                }
                owner.containerView.setVisibility(View.GONE);
                owner.containerView.setTransitioning(false);
                owner.currentAnimation = null;
                ActionMode.Callback scope2 = owner.modeCallback;
                if (scope2 != null) {
                    // The deferred action mode callback is told about destruction only now, after
                    // the hide finishes, and then both pending fields are cleared so it fires
                    // once.
                    scope2.onDestroyActionMode(owner.pendingMode);
                    owner.pendingMode = null;
                    owner.modeCallback = null;
                }
                View actionBarOverlayContent = owner.overlayLayout;
                if (actionBarOverlayContent != null) {
                    actionBarOverlayContent.requestApplyInsets();
                }
                return;
            default:
                owner.currentAnimation = null;
                // Any other type just drops the animation reference and asks the container to lay
                // out again.
                owner.containerView.requestLayout();
                return;
        }
    }
}
