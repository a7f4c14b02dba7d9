package unnamed;

import android.animation.ValueAnimator;

import com.calbetro.probasilive.widget.GiftTickerView;

/**
 * Animator update listener of the app's views; kind picks the branch. Kind 4 moves the gift
 * ticker's text to the animated x offset, from just past the right edge to off the left edge
 * (DispatchRunnable2 kind 9 starts it). The marquee's kind 6 is MarqueeAnimatorListener.
 */
public final class AnimatorUpdateCallbacks implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final byte kind;

    public AnimatorUpdateCallbacks(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            default:
                ((GiftTickerView) target).textView.setTranslationX((Float) animation.getAnimatedValue());
        }
    }
}
