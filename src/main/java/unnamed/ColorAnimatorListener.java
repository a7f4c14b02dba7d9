package unnamed;

import android.animation.ValueAnimator;

/** Hands each frame's colour of an ARGB animator to its ColorUpdateCallback. */
public final class ColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorUpdateCallback updater;
    public final byte kind;

    public ColorAnimatorListener(ColorUpdateCallback updater, byte kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        updater.onColor((Integer) animation.getAnimatedValue());
    }
}
