/*
 * Tracks a view shown in the scene root's overlay while a Visibility transition animates it,
 * keeping the host view's save_overlay_view tag pointing at that view while it is attached.
 * removeOverlay clears the tag, takes the view out of the overlay and clears overlayAttached. It
 * runs when the animator ends without reversing, and when the transition is cancelled while the
 * view is still attached. Pausing removes the view from the overlay but keeps the tag, and a
 * reverse start puts the view back and tags the host again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.Visibility;

public final class VisibilityOverlayListener extends AnimatorListenerAdapter implements TransitionCallbacks {

    public final ViewGroup sceneRoot;
    public final View overlayView;
    public final View hostView;
    public final Visibility visibility;
    /**
     * Starts true; the cancel handler checks it so an overlay that was already removed is not
     * removed again.
     */
    public boolean overlayAttached = true;

    public VisibilityOverlayListener(Visibility visibility, ViewGroup sceneRoot, View overlayView, View hostView) {
        super();
        this.visibility = visibility;
        this.sceneRoot = sceneRoot;
        this.overlayView = overlayView;
        this.hostView = hostView;
    }

    @Override 
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        transition.E(this);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        if (this.overlayAttached) this.removeOverlay();
    }

    @Override
    public final void onTransitionResume() {
    }

    public final void removeOverlay() {
        int saveOverlayView = TransitionIds.save_overlay_view;
        this.hostView.setTag(saveOverlayView, null);
        this.sceneRoot.getOverlay().remove(this.overlayView);
        this.overlayAttached = false;
    }

    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        if (!isReverse) this.removeOverlay();
    }

    public final void onAnimationPause(Animator animator) {
        this.sceneRoot.getOverlay().remove(this.overlayView);
    }

    public final void onAnimationResume(Animator animator) {
        View view = this.overlayView;
        // A view that has a parent at resume is not re-added; the transition is cancelled instead.
        if (view.getParent() != null) this.visibility.cancel();
        else this.sceneRoot.getOverlay().add(view);
    }

    public final void onAnimationStart(Animator animator, boolean isReverse) {
        if (isReverse) {
            View hostView = this.hostView;
            int save_overlay_view = TransitionIds.save_overlay_view;
            View view = this.overlayView;
            hostView.setTag(save_overlay_view, view);
            this.sceneRoot.getOverlay().add(view);
            this.overlayAttached = true;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.removeOverlay();
    }
}
