/*
 * Runnable with two kinds. Kind 0 forwards the code and argument to an EventSource's listener.
 * Kind 1 is one auto-scroll tick for a banner ViewPager2: while enabled, unpaused and with more
 * than one page, it advances one page, usually by animating a fake drag across the pager's width,
 * and then asks the scroller to schedule the next tick. The fake-drag setup writes the pager's
 * drag tracker, scroll event tracker and RecyclerView fields directly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerAutoScrollTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final byte code;
    public final Object argument;

    @Override
    public final void run() {
        byte kind = this.kind;
        byte code = this.code;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((EventSource) target).listener.dispatch(code, argument);
                return;
            default:
                {
                    BannerAutoScroller scroller = (BannerAutoScroller) target;
                    ViewPager2 pager = (ViewPager2) argument;
                    // A disabled scroller ends the loop, because no next tick is scheduled.
                    if (scroller.enabled) {
                        RecyclerView.Adapter adapter = pager.getAdapter();
                        // A paused scroller, a missing adapter or a single page skip the move but
                        // still reschedule below.
                        if (!scroller.paused && adapter != null && adapter.getItemCount() > 1) {
                            int n = adapter.getItemCount();
                            if (!pager.c()) {
                                int w = pager.getWidth();
                                if (w <= 0) {
                                    // The next index wraps: with 5 pages, item 4 gives (4 + 1) % 5
                                    // = 0.
                                    pager.f((pager.getCurrentItem() + 1) % n, true);
                                } else if (pager.getCurrentItem() == n - 1) {
                                    // On the last page the pager goes back to page 0 with false as
                                    // the second argument instead of running the animator.
                                    pager.f(0, false);
                                } else {
                                    // Animates from 0 to the width in pixels over 650 ms with
                                    // ease-in-out; ScrollUpdateListener receives each value.
                                    ValueAnimator ofInt = ValueAnimator.ofInt(0, w);
                                    ofInt.setDuration(650L);
                                    ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
                                    ofInt.addUpdateListener(new ScrollUpdateListener(scroller, pager));
                                    ofInt.addListener(new AnimatorCallbacks(pager, (byte) 9));
                                    ViewPager2DragTracker dragTracker = pager.F0;
                                    ScrollEventTracker eventTracker = dragTracker.callback;
                                    // When scrollState is 1 no fake drag is started, and the pager
                                    // is moved by index instead.
                                    if (eventTracker.scrollState == 1) {
                                        pager.f((pager.getCurrentItem() + 1) % n, true);
                                    } else {
                                        // start a fake drag so the animator can move the pager
                                        dragTracker.touchSlop = 0;
                                        dragTracker.initialMotionX = 0.0F;
                                        dragTracker.downTime = SystemClock.uptimeMillis();
                                        VelocityTracker velocityTracker = dragTracker.velocityTracker;
                                        // The velocity tracker is created on the first tick and
                                        // cleared on later ones; activePointerId is set to the
                                        // scaled maximum fling velocity only on that first
                                        // creation.
                                        if (velocityTracker == null) {
                                            dragTracker.velocityTracker = VelocityTracker.obtain();
                                            dragTracker.activePointerId = ViewConfiguration.get(dragTracker.viewPager.getContext())
                                                    .getScaledMaximumFlingVelocity();
                                        } else {
                                            velocityTracker.clear();
                                        }
                                        // The event tracker is set to state 4 and reset before any
                                        // scrolling is stopped.
                                        eventTracker.adapterState = 4;
                                        eventTracker.resetState(true);
                                        // If the pager was still moving, the RecyclerView's scroll
                                        // state is set to 0, its pending fling is removed and
                                        // aborted, and an attached scroll action is stopped, so
                                        // the drag starts from rest.
                                        if (eventTracker.scrollState != 0) {
                                            RecyclerView recyclerView = dragTracker.recyclerView;
                                            recyclerView.setScrollState(0);
                                            FlingRunner flinger = recyclerView.s1;
                                            flinger.owner.removeCallbacks(flinger);
                                            flinger.scroller.abortAnimation();
                                            androidx.recyclerview.widget.m layout = recyclerView.E0;
                                            if (layout != null) {
                                                ScrollAction action = layout.e;
                                                if (action != null) {
                                                    action.stop();
                                                }
                                            }
                                        }
                                        long j = dragTracker.downTime;
                                        // A synthetic down event (action 0) at 0, 0 with downTime
                                        // as both times seeds the velocity tracker, and is
                                        // recycled straight after.
                                        MotionEvent motionEventObtain = MotionEvent.obtain(j, j, 0, 0.0F, 0.0F, 0);
                                        dragTracker.velocityTracker.addMovement(motionEventObtain);
                                        motionEventObtain.recycle();
                                        // The animator starts only after the drag state is fully
                                        // set up.
                                        ofInt.start();
                                    }
                                }
                            }
                        }
                        // Rescheduling follows every enabled tick, whether or not the page moved.
                        scroller.scheduleNext(pager, code);
                    }
                    return;
                }
        }
    }

    /**
     * code is narrowed to a byte, so values outside -128 to 127 wrap: 200 becomes -56.
     */
    public PagerAutoScrollTask(EventSource target, int code, Object argument) {
        kind = 0;
        this.target = target;
        this.code = (byte) code;
        this.argument = argument;
    }

    public PagerAutoScrollTask(BannerAutoScroller target, ViewPager2 pager, int code) {
        kind = 1;
        this.target = target;
        argument = pager;
        this.code = (byte) code;
    }
}
