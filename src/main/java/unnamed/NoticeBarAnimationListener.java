/*
 * Runs a notice bar's exit animation once an earlier animation ends, choosing by mode: 0 fades the
 * container out, and any other value also slides it up.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calbetro.probasilive.widget.NoticeBar;

public final class NoticeBarAnimationListener extends AnimatorListenerAdapter {
	public final byte mode;
	public final NoticeBar noticeBar;

	public NoticeBarAnimationListener(NoticeBar noticeBar, byte mode) {
		super();
		this.mode = mode;
		this.noticeBar = noticeBar;
	}

	@Override public final void onAnimationEnd(Animator animation) {
		switch (mode) {
			case 0:	// Fade out
				// Skipped when the bar is detached; otherwise the animation waits 2600 ms, then
				// runs for 700 ms.
				if (noticeBar.isAttachedToWindow())
					noticeBar.container.animate().alpha(0f).setStartDelay(2600).setDuration(700)
							.setListener(new AnimatorCallbacks(this, (byte) 14)).start();
				break;
			default:	// Slide up and fade out
				// Moving by minus the bar's height lifts the container fully above its resting
				// place.
				if (noticeBar.isAttachedToWindow())
					noticeBar.container.animate().translationY(-noticeBar.getHeight()).alpha(0f).setStartDelay(2600).setDuration(700)
							.setListener(new AnimatorCallbacks(this, (byte) 15)).start();
				break;
		}
	}
}
