/*
 * Scrolls a name view sideways to follow a running animator's value. The kind byte is stored, but
 * onAnimationUpdate never reads it.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calbetro.probasilive.widget.MarqueeNameView;

/** Scrolls a name by the marquee's animated offset (kind 6). */
public final class MarqueeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarqueeNameView view;
    public final byte kind;

    public MarqueeAnimatorListener(MarqueeNameView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Rounds the animated float to whole pixels; the vertical scroll stays at 0.
        view.scrollTo(Math.round((Float) animation.getAnimatedValue()), 0);
    }
}
