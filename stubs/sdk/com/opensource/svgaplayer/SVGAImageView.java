// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer, not served): an ImageView that
// plays an SVGAVideoEntity's frames at its frame rate with a ValueAnimator (loops: 0 is forever) and
// reports to its SVGACallback: onStep from the first frame on, onRepeat, onPause and onFinished.
// It shows the entity through an SVGADrawable, which renders no artwork, so clearing after a stop
// or detach has nothing to clear: the flags are kept only.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public enum FillMode { Backward, Forward, Clear }

    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) { super(context); }

    public SVGAImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setLoops(int loops) { this.loops = loops; }

    public int getLoops() { return loops; }

    public void setClearsAfterStop(boolean clearsAfterStop) { this.clearsAfterStop = clearsAfterStop; }

    public void setClearsAfterDetached(boolean clearsAfterDetached) { this.clearsAfterDetached = clearsAfterDetached; }

    public void setFillMode(FillMode fillMode) { this.fillMode = fillMode; }

    public void setCallback(SVGACallback callback) { this.callback = callback; }

    public boolean isAnimating() { return animator != null && animator.isRunning(); }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    private SVGADrawable drawable() {
        return getDrawable() instanceof SVGADrawable ? (SVGADrawable) getDrawable() : null;
    }

    public void startAnimation() {
        SVGADrawable d = drawable();
        if (d == null) return;
        stop();
        SVGAVideoEntity v = d.getVideoItem();
        ValueAnimator a = ValueAnimator.ofInt(0, v.frames - 1);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(v.frames * 1000L / v.fps);
        a.setRepeatCount(loops > 0 ? loops - 1 : ValueAnimator.INFINITE);
        a.addUpdateListener(u -> {
            int frame = (Integer) u.getAnimatedValue();
            d.setCurrentFrame(frame);
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) v.frames);
        });
        a.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override public void onAnimationCancel(Animator animation) { cancelled = true; }

            @Override public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                animator = null;
                // FillMode.Clear does nothing here, whereas SVGAPlayer clears the shown image when
                // the animation ends in that mode.
                if (fillMode == FillMode.Backward) d.setCurrentFrame(0);
                if (callback != null) callback.onFinished();
            }
        });
        animator = a;
        a.start();
    }

    public void pauseAnimation() {
        stop();
        if (callback != null) callback.onPause();
    }

    public void stopAnimation() { stop(); }

    /**
     * The clear argument is ignored; SVGAPlayer clears the shown image when it is true.
     */
    public void stopAnimation(boolean clear) { stop(); }

    private void stop() {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) a.cancel();
    }

    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable d = drawable();
        if (d == null) return;
        stop();
        d.setCurrentFrame(Math.max(0, Math.min(frame, d.getVideoItem().frames - 1)));
        if (andPlay) startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
