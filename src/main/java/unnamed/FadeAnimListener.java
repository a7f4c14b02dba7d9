/*
 * Finishes a caption cross-fade between two text views. At the start, the incoming view is made
 * visible at zero alpha. At the end, the target state is stored on the controller, its animator
 * reference is dropped, the outgoing view is hidden and may have its message cleared, and the
 * incoming view is put back at full alpha with no offset. Either view may be null, and its step is
 * then skipped.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class FadeAnimListener extends AnimatorListenerAdapter {
    public final CaptionController controller;
    public final byte targetState;
    public final TextView hidingView;
    public final byte hideMode;
    public final TextView showingView;

    /**
     * Both int arguments are narrowed to bytes, so values outside -128..127 wrap.
     */
    public FadeAnimListener(CaptionController captionController, int targetState, TextView hidingView, int hideMode, TextView showingView) {
        this.controller = captionController;
        this.targetState = (byte) targetState;
        this.hidingView = hidingView;
        this.hideMode = (byte) hideMode;
        this.showingView = showingView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        byte state = this.targetState;
        CaptionController captionController = this.controller;
        // The state only changes once the animation has ended; Android also calls onAnimationEnd
        // after a cancel, so a cut-short fade still commits it.
        captionController.captionState = state;
        captionController.captionAnimator = null;
        View hiding = this.hidingView;
        if (hiding != null) {
            // The hidden view keeps its layout space.
            hiding.setVisibility(View.INVISIBLE);
            // Mode 1 also clears the message text once it is hidden.
            if (this.hideMode == 1) {
                TextView messageView = captionController.messageView;
                if (messageView != null) {
                    messageView.setText((CharSequence) null);
                }
            }
        }
        View showing = this.showingView;
        if (showing != null) {
            // Resetting translation and alpha here leaves the view at rest even if the animation
            // stopped partway.
            showing.setTranslationY(0.0f);
            showing.setAlpha(1.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        View showing = this.showingView;
        if (showing != null) {
            showing.setVisibility(View.VISIBLE);
            // Alpha 0 makes the view appear transparent rather than popping in at full opacity.
            showing.setAlpha(0.0f);
        }
    }
}
