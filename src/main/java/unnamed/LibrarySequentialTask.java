/*
 * Runs one of many unrelated UI and framework callbacks chosen by the kind byte, each branch
 * casting target to the object it acts on. Most branches take a single step and return; branch 0
 * loops on a reference queue until interrupted, branch 1 posts itself again on each animation
 * frame while scrolling continues, and branch 13 sends failures to CrashGuard instead of throwing.
 * Branch 1 reposts this same instance and branch 13 uses this instance as the key CrashGuard
 * checks, so for those kinds the identity of the runnable matters.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Set;

/**
 * Holds SequentialTask's library kinds, the runnables of library internals: 0 (coroutines
 * channel's reference-queue loop), 1 (core AutoScrollHelper's scroll animation), 2
 * (BottomSheetBehavior's settle), 3 (Carousel), 4 (DialogFragment's dismiss), 5 (DrawerLayout's
 * peek), 6 (appcompat DropDownListView's hover resolve), 7 (RecyclerView FastScroller's hide), 8,
 * 9 and 10 (fragment and viewpager2 adapter internals), 12 and 15 (pending-callback clean-ups), 13
 * (facebook-core crash shield), 16 (LiveData's post), 18 (MotionLayout), 22 (Glide
 * RequestManager), 26
 * (StaggeredGridLayoutManager), 27 (TextInputLayout's end icon), 28 (Toolbar) and the default
 * (appcompat ToolbarActionBar's menu invalidator). Same kind numbers as in SequentialTask.
 */
public final class LibrarySequentialTask implements Runnable {
    /**
     * Chooses the run branch; values without a case, such as 11 or 14, go to the default menu
     * branch and need a PanelHolder target.
     */
    public final byte kind;
    public final Object target;

    public LibrarySequentialTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MessagingState messagingState = (MessagingState) this.target;
                // Runs until interrupted: blocks on the reference queue and hands each enqueued reference
                // to process.
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued; on interrupt the thread's
                        // interrupt flag is set again before returning, so code further up can
                        // still see it.
                        messagingState.process((QueuedReference) ((ReferenceQueue) messagingState.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 1: {
                AutoScrollController autoScroller = (AutoScrollController) this.target;
                TrackedView trackedView = autoScroller.view;
                ScrollEnvelope envelope = autoScroller.envelope;
                if (autoScroller.running) {
                    // On the first frame the envelope starts at the current animation time, with
                    // no sustain start (-1) and a sustain level of 0.5.
                    if (autoScroller.firstFrame) {
                        autoScroller.firstFrame = false;
                        envelope.startTime = AnimationUtils.currentAnimationTimeMillis();
                        envelope.sustainStartTime = -1L;
                        envelope.peakTime = envelope.startTime;
                        envelope.sustainLevel = 0.5f;
                    }
                    // Scrolling stops once a sustain start has been set and its duration has run
                    // out, or once isReady reports false; the runnable is then not reposted.
                    if ((envelope.sustainStartTime > 0 && AnimationUtils.currentAnimationTimeMillis() > envelope.sustainStartTime + envelope.sustainDuration) || !autoScroller.isReady()) {
                        autoScroller.running = false;
                    } else {
                        // A pending cancel sends one ACTION_CANCEL event (action 3) to the view so
                        // it drops the touch gesture in progress before the list is scrolled.
                        if (autoScroller.touchCancelPending) {
                            autoScroller.touchCancelPending = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            trackedView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if (envelope.peakTime != 0) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = envelope.valueAt(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - envelope.peakTime;
                            envelope.peakTime = currentAnimationTimeMillis;
                            // Distance is elapsed time times 4v − 4v² times endLevel, where v is
                            // the envelope value: with v = 0.5, 16 ms elapsed and endLevel 2 the
                            // factor is 1 and the list scrolls by 32; at v = 0 or v = 1 the factor
                            // is 0. The int cast truncates toward zero.
                            int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * envelope.endLevel);
                            autoScroller.listScroller.scrollListBy(delta);
                            trackedView.postOnAnimation(this);
                        } else {
                            // A peakTime of 0 means the envelope was never started, so no delta is
                            // computed and the runnable is not reposted.
                            FocusHelper.warn("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 2: {
                SheetSettler sheetSettler = (SheetSettler) this.target;
                // Cleared first so that a settle call made during this run can schedule the task
                // again.
                sheetSettler.scheduled = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) sheetSettler.sheet;
                DragHelper dragHelper = behavior.g1;
                // While the drag helper keeps settling, settle is called again with the same
                // target state; otherwise, if f1 equals 2, targetState is passed to P.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheetSettler.settle(sheetSettler.targetState);
                } else if (behavior.f1 == 2) {
                    behavior.P(sheetSettler.targetState);
                }
                return;
            }
            case 3:
                ((Carousel) this.target).H0.setProgress(0.0f);
                throw null;
            case 4: {
                androidx.fragment.app.g dialogFragment = (androidx.fragment.app.g) this.target;
                // Delivers the dismissal to the fragment's listener together with its dialog.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            }
            case 5: {
                androidx.drawerlayout.widget.a peekCallback = (androidx.drawerlayout.widget.a) this.target;
                DrawerLayout drawerLayout = peekCallback.d;
                byte gravity = peekCallback.a;
                int edgeSize = peekCallback.b.o;
                boolean leftEdge;
                // Gravity 3 is the left edge and 5 the right edge, as in Android's Gravity
                // constants.
                if (gravity == 3) {
                    leftEdge = true;
                } else {
                    leftEdge = false;
                }
                View drawer;
                int left;
                if (leftEdge) {
                    drawer = drawerLayout.e(3);
                    // The target left leaves edgeSize pixels of the drawer in view: a 300-wide
                    // left drawer with edgeSize 20 goes to left −280, and on a 1080-wide layout a
                    // right drawer goes to 1060. If the left lookup returns null, left is just
                    // edgeSize.
                    left = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.e(5);
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // The drawer moves only when it sits further out of view than that target and g
                // returns 0 for it; otherwise nothing changes.
                if (drawer != null && ((leftEdge && drawer.getLeft() < left) || (!leftEdge && drawer.getLeft() > left))) {
                    if (drawerLayout.g(drawer) == 0) {
                        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                        peekCallback.b.t(drawer, left, drawer.getTop());
                        layoutParams.c = true;
                        drawerLayout.invalidate();
                        View otherDrawer = drawerLayout.e(gravity == 3 ? 5 : 3);
                        if (otherDrawer != null) {
                            drawerLayout.c(otherDrawer, true);
                        }
                        // I0 guards a one-time ACTION_CANCEL sent to every child; once it has been
                        // sent I0 is set, so later peeks skip it.
                        if (!drawerLayout.I0) {
                            long uptimeMillis2 = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int index = 0; index < childCount; index++) {
                                drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                            }
                            cancelEvent.recycle();
                            drawerLayout.I0 = true;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                TrackedView trackedView2 = (TrackedView) this.target;
                // The pending drawable is dropped before the drawable state is recomputed.
                trackedView2.pendingDrawable = null;
                trackedView2.drawableStateChanged();
                return;
            }
            case 7: {
                FadeController fadeController = (FadeController) this.target;
                ValueAnimator animator = fadeController.animator;
                byte state = fadeController.state;
                // State 1 cancels the running animator before fading out, state 2 fades out
                // directly, and any other state returns untouched.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                fadeController.state = 3;
                // Fades from the current animated value to 0 over 500 ms, after recording state 3.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 8:
                ((androidx.fragment.app.f) this.target).d();
                return;
            case 9:
                ((androidx.fragment.app.s) this.target).x(true);
                return;
            case 10: {
                androidx.viewpager2.adapter.a pagerAdapter = (androidx.viewpager2.adapter.a) this.target;
                pagerAdapter.g = false;
                pagerAdapter.d();
                return;
            }
            case 12: {
                ImagePool imagePool = (ImagePool) this.target;
                RemovableRunnable removableRunnable = (RemovableRunnable) imagePool.pendingTask;
                // getAndSet(null) lets only the first run that finds the task pending remove it
                // from the handler; later runs see null and do nothing.
                if (removableRunnable.pending.getAndSet(null) != null) {
                    ((Handler) imagePool.handler).removeCallbacks(removableRunnable);
                    return;
                }
                return;
            }
            case 13: {
                Set reportedObjects = CrashGuard.reportedObjects;
                // Once CrashGuard has recorded this runnable, later runs do nothing; a Throwable
                // from register is reported against this instance instead of propagating.
                if (!reportedObjects.contains(this)) {
                    try {
                        if (!reportedObjects.contains(this)) {
                            try {
                                ObjectRegistry.INSTANCE.register((RegisteredObject) this.target);
                                return;
                            } catch (Throwable e) {
                                CrashGuard.reportCrash(this, e);
                                return;
                            }
                        }
                        return;
                    } catch (Throwable outer) {
                        CrashGuard.reportCrash(this, outer);
                        return;
                    }
                }
                return;
            }
            case 15: {
                PendingResult pendingResult = (PendingResult) this.target;
                pendingResult.callback = null;
                pendingResult.result = null;
                return;
            }
            case 16: {
                Object pendingValue;
                // The pending value is read and reset to the k value while the a lock is held, and
                // j is called only after the lock is released.
                synchronized (((androidx.lifecycle.b) this.target).a) {
                    pendingValue = ((androidx.lifecycle.b) this.target).f;
                    ((androidx.lifecycle.b) this.target).f = androidx.lifecycle.b.k;
                }
                ((androidx.lifecycle.b) this.target).j(pendingValue);
                return;
            }
            case 18:
                ((MotionLayout) this.target).J1.a();
                return;
            case 22: {
                GlideRequestManager requestManager = (GlideRequestManager) this.target;
                requestManager.requestTracker.track(requestManager);
                return;
            }
            case 26:
                ((StaggeredGridLayoutManager) this.target).P0();
                return;
            case 27: {
                View endIconView = ((TextInputLayout) this.target).c.g;
                // Calling jumpDrawablesToCurrentState after the click makes the icon's drawables
                // show their final state without a transition animation.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            case 28:
                ((Toolbar) this.target).v();
                return;
            default: {
                PanelHolder panelHolder = (PanelHolder) this.target;
                Window.Callback windowCallback = panelHolder.windowCallback;
                Menu menu = panelHolder.getMenu();
                BatchedMenu batchedMenu;
                // Change dispatch is paused only when the menu is a BatchedMenu; the finally block
                // resumes it even if a window callback throws.
                if (menu instanceof BatchedMenu) {
                    batchedMenu = (BatchedMenu) menu;
                } else {
                    batchedMenu = null;
                }
                if (batchedMenu != null) {
                    batchedMenu.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    // If either panel callback returns false, the menu is cleared again and left
                    // empty.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (batchedMenu != null) {
                        batchedMenu.startDispatchingChanges();
                    }
                }
                return;
            }
        }
    }
}
