/*
 * Routes animator end and cancel callbacks to app views, choosing the action by the kind byte
 * passed in with the target. Each handled kind casts target to the type it expects, so a kind
 * paired with the wrong target fails with ClassCastException. Only kind 9 also reacts to
 * cancellation; every other kind falls back to the adapter's empty callbacks when cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.calbetro.probasilive.widget.GiftTickerView;
import com.calbetro.probasilive.widget.NoticeBar;

/**
 * Animator listener of the app's own views; kind picks the branch (13 shows the view that
 * BackProgressAnimator, material's back-progress helper, resets). The other library kinds are
 * LibraryAnimatorCallbacks'.
 */
public final class AnimatorCallbacks 
        extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;
    public AnimatorCallbacks(Object t, byte b) {
        this.kind = b;
        this.target = t;
    }

    @Override
    public void onAnimationEnd(Animator a1) { 
        switch (this.kind) {
            case 15:
                NoticeBarAnimationListener bar = (NoticeBarAnimationListener) this.target;
                NoticeBar b1 = bar.noticeBar;
                // Skips the slide when the bar was detached while the animation ran.
                if (b1.isAttachedToWindow()) {
                    b1.slideUp();
                }
                return;
            case 14:
                NoticeBarAnimationListener bar_ = (NoticeBarAnimationListener) this.target;
                NoticeBar b1_ = bar_.noticeBar;
                if (b1_.isAttachedToWindow()){
                    // Sets a 400 ms start delay on the container's view animator before fadeIn, so
                    // the fade starts 400 ms after the previous animation ends.
                    b1_.container.animate().setStartDelay((long) 400);
                    b1_.fadeIn();
                }
               return;
            case 8:
                GiftTickerView tickerV = (GiftTickerView) this.target;
                // Continues the ticker chain only while running is set; clearing it stops the
                // chain after the current item.
                if (tickerV.running) {
                    tickerV.showNext();
                }
                return;
            case 9:
                ViewPager2 arg0 = (ViewPager2) this.target;
                // Ends a fake drag that is still open, both here and on cancel, so the pager is
                // not left mid-drag.
                if (arg0.isFakeDragging()) {
                    arg0.endFakeDrag();
                }
                return;
            case 13:
                View shown = (View) this.target;
                // A null target is tolerated and simply ignored.
                if (shown != null) {
                    shown.setVisibility(View.VISIBLE);
                }
                return;
            default: 
                // Kinds not listed fall through to the adapter's no-op.
                super.onAnimationEnd(a1); 
                return;
        }
    }
    @Override
    public void onAnimationCancel(Animator a1) {
        switch (this.kind) {
            case 9:
                ViewPager2 arg0 = (ViewPager2) this.target;
                if (arg0.isFakeDragging()) {
                    arg0.endFakeDrag();
                }
                return;
            default: 
            super.onAnimationCancel(a1);
        }
    }
}
