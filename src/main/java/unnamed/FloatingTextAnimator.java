/*
 * Centres a label on a target point from its current size, pops it in with an overshooting scale,
 * then runs a 2.6-second linear animation. The rise, sway amplitude, phase and frequency of that
 * animation are drawn from the host's shared Random, and an end listener is handed the host and
 * the label.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import java.util.Random;

public final class FloatingTextAnimator implements Runnable {
    public final FloatingTextHost owner;
    public final float targetX;
    public final TextView label;
    public final float targetY;

    public FloatingTextAnimator(FloatingTextHost scope2, float f, TextView textView, float f2) {
        this.owner = scope2;
        this.targetX = f;
        this.label = textView;
        this.targetY = f2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.label;
        float halfWidth = textView.getWidth() / 2.0f;
        float startX = this.targetX - halfWidth;
        float halfHeight = textView.getHeight() / 2.0f;
        // Centring example: a label 100 wide and 40 tall with a target of (300, 500) is placed at
        // (250, 480).
        float startY = this.targetY - halfHeight;
        textView.setX(startX);
        textView.setY(startY);
        textView.setAlpha(1.0f);
        textView.setScaleX(0.2f);
        textView.setScaleY(0.2f);
        // Starts at scale 0.2 and overshoots past 1.0 before settling, over 260 ms.
        textView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(260L).setInterpolator(new OvershootInterpolator(3.2f)).start();
        FloatingTextHost scope2 = this.owner;
        Random random = scope2.random;
        // The rise is 55% to 90% of the start y, so a start y of 480 gives a rise between 264 and
        // 432.
        float riseDistance = ((random.nextFloat() * 0.35f) + 0.55f) * startY;
        float dp = scope2.dp(18.0f);
        float nextFloat = random.nextFloat();
        // The sway amplitude is a fixed 18 dp plus up to 26 dp, which gives 18 to 44 dp.
        float amplitude = (scope2.dp(26.0f) * nextFloat) + dp;
        // The phase lies in [0, 2π) and the frequency in [1.5, 2.5).
        float phase = random.nextFloat() * 3.1415927f * 2.0f;
        float frequency = random.nextFloat() + 1.5f;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(2600L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addUpdateListener(new AnimatorUpdate(textView, startY, riseDistance, startX, phase, frequency, amplitude));
        ofFloat.addListener(new FloatingTextEndListener((byte) 1, scope2, textView, false));
        ofFloat.start();
    }
}
