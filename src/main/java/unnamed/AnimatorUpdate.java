package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

/** Moves a floating text along its path: it rises by rise over the run, sways sideways on a sine and fades out. */
public final class AnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final TextView label;
    public final float startY;
    public final float rise;
    public final float startX;
    public final float phase;
    public final float frequency;
    public final float amplitude;

    public AnimatorUpdate(TextView label, float startY, float rise, float startX, float phase, float frequency, float amplitude) {
        this.label = label;
        this.startY = startY;
        this.rise = rise;
        this.startX = startX;
        this.phase = phase;
        this.frequency = frequency;
        this.amplitude = amplitude;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float progress = (float) animator.getAnimatedValue();
        label.setY(startY - rise * progress);
        label.setX(startX + amplitude * (float) Math.sin(phase + 2.0 * Math.PI * frequency * progress));
        label.setAlpha(1.0f - progress);
    }
}
