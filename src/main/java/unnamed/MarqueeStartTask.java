package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.calbetro.probasilive.widget.NoticeBar;

/**
 * Starts a notice bar's marquee once its text is laid out (kind 0): the text enters from one edge
 * of the bar and leaves by the other, at speedPx pixels a second, and loops.
 */
public final class MarqueeStartTask implements Runnable {
    public final NoticeBar bar;
    public final boolean scrollLeft;
    public final int speedPx;
    public final byte kind;

    public MarqueeStartTask(NoticeBar bar, boolean scrollLeft, int speedPx, byte kind) {
        this.bar = bar;
        this.scrollLeft = scrollLeft;
        this.speedPx = speedPx;
        this.kind = kind;
    }

    @Override
    public void run() {
        int barWidth = bar.getWidth();
        int textWidth = bar.textView.getWidth();
        if (barWidth <= 0) return;
        float from = scrollLeft ? barWidth : -textWidth;
        float to = scrollLeft ? -textWidth : barWidth;
        if (bar.animator != null) bar.animator.cancel();
        ValueAnimator animator = ObjectAnimator.ofFloat(bar.container, "translationX", from, to);
        animator.setDuration(Math.max(1L, (barWidth + textWidth) * 1000L / speedPx));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        bar.animator = animator;
        animator.start();
    }
}
