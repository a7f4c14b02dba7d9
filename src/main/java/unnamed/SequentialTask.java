package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.calbetro.probasilive.activity.IncomingCallActivity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.CallApi;
import com.calbetro.probasilive.widget.GiftTickerView;
import com.calbetro.probasilive.widget.PkCountdownView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Set;

/**
 * One Runnable whose behaviour is picked by kind; target is cast to the type that kind expects, so
 * a mismatched pair fails with a ClassCastException only when it runs.
 */
public final class SequentialTask implements Runnable {
    public final byte kind;
    public final Object target;

    public SequentialTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs the queued tasks one after another; state 4 marks the worker as running, 1 as idle.
    public final void drainQueue() {
        boolean interrupted = false;
        boolean claimed = false;
        try {
            while (true) {
                Runnable runnable;
                ArrayDeque arrayDeque = ((SerialExecutor) this.target).tasks;
                synchronized (arrayDeque) {
                    // The worker is claimed once per drain; if state is already 4, another drain
                    // owns the queue and this one leaves it alone.
                    if (!claimed) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.target;
                        if (serialExecutor.state == 4) {
                            return;
                        }
                        // runIndex grows by one for every successful claim.
                        serialExecutor.runIndex++;
                        serialExecutor.state = 4;
                        claimed = true;
                    }
                    // Polling and the empty check share one lock, so no task can be queued between
                    // finding the queue empty and setting the idle state.
                    runnable = (Runnable) ((SerialExecutor) this.target).tasks.poll();
                    if (runnable == null) {
                        ((SerialExecutor) this.target).state = 1;
                        return;
                    }
                }
                // The interrupt flag is cleared before each task so one task's interrupt does not
                // reach the next; it is remembered and restored when the drain ends.
                interrupted |= Thread.interrupted();
                try {
                    // The task runs outside the lock, so other threads can queue work while it
                    // runs.
                    runnable.run();
                } catch (RuntimeException e) {
                    DebugFlags.logError("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MessagingState messagingState = (MessagingState) this.target;
                // Never returns: blocks on the reference queue and hands each enqueued reference
                // to process.
                while (true) {
                    try {
                        messagingState.process((QueuedReference) ((ReferenceQueue) messagingState.referenceQueue).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 1: {
                AutoScrollController autoScroller = (AutoScrollController) this.target;
                TrackedView trackedView = autoScroller.view;
                ScrollEnvelope envelope = autoScroller.envelope;
                if (autoScroller.running) {
                    // The envelope clock starts on the first frame, not when scrolling is
                    // requested.
                    if (autoScroller.firstFrame) {
                        autoScroller.firstFrame = false;
                        envelope.startTime = AnimationUtils.currentAnimationTimeMillis();
                        envelope.sustainStartTime = -1L;
                        envelope.peakTime = envelope.startTime;
                        envelope.sustainLevel = 0.5f;
                    }
                    // Scrolling stops once the sustain phase has lasted longer than
                    // sustainDuration, or as soon as isReady reports false.
                    if ((envelope.sustainStartTime > 0 && AnimationUtils.currentAnimationTimeMillis() > envelope.sustainStartTime + envelope.sustainDuration) || !autoScroller.isReady()) {
                        autoScroller.running = false;
                    } else {
                        if (autoScroller.touchCancelPending) {
                            autoScroller.touchCancelPending = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL; it is sent once so the view drops the
                            // touch it was tracking before the list is scrolled under it.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            trackedView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A peakTime of 0 means the start time was never set, so no delta can be
                        // computed.
                        if (envelope.peakTime != 0) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = envelope.valueAt(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - envelope.peakTime;
                            envelope.peakTime = currentAnimationTimeMillis;
                            // 4v(1 - v) peaks at 1 when v is 0.5. For example v = 0.25, 16 ms
                            // elapsed and endLevel 2 give 16 * 0.75 * 2 = 24 pixels.
                            int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * envelope.endLevel);
                            autoScroller.listScroller.scrollListBy(delta);
                            // Reposts itself for the next animation frame until running turns
                            // false.
                            trackedView.postOnAnimation(this);
                        } else {
                            FocusHelper.warn("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 2: {
                SheetSettler sheetSettler = (SheetSettler) this.target;
                // Cleared first so settle can schedule this runnable again.
                sheetSettler.scheduled = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) sheetSettler.sheet;
                DragHelper dragHelper = behavior.g1;
                // Keeps settling while the drag helper still moves; otherwise the target state is
                // applied only when f1 is 2.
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
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            }
            case 5: {
                androidx.drawerlayout.widget.a peekCallback = (androidx.drawerlayout.widget.a) this.target;
                DrawerLayout drawerLayout = peekCallback.d;
                // Gravity 3 is LEFT and 5 is RIGHT.
                byte gravity = peekCallback.a;
                int edgeSize = peekCallback.b.o;
                boolean leftEdge;
                if (gravity == 3) {
                    leftEdge = true;
                } else {
                    leftEdge = false;
                }
                View drawer;
                int left;
                if (leftEdge) {
                    drawer = drawerLayout.e(3);
                    // Leaves only edgeSize pixels of the drawer on screen: a 300-pixel drawer with
                    // edgeSize 20 gets left -280.
                    left = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.e(5);
                    // In a 1080-pixel-wide layout with edgeSize 20 the right drawer starts at
                    // 1060.
                    left = drawerLayout.getWidth() - edgeSize;
                }
                // The drawer is moved only when it is less open than the peek position, never
                // pulled back.
                if (drawer != null && ((leftEdge && drawer.getLeft() < left) || (!leftEdge && drawer.getLeft() > left))) {
                    if (drawerLayout.g(drawer) == 0) {
                        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
                        peekCallback.b.t(drawer, left, drawer.getTop());
                        layoutParams.c = true;
                        drawerLayout.invalidate();
                        // The drawer on the opposite side is closed while this one peeks.
                        View otherDrawer = drawerLayout.e(gravity == 3 ? 5 : 3);
                        if (otherDrawer != null) {
                            drawerLayout.c(otherDrawer, true);
                        }
                        // Children get one ACTION_CANCEL per peek; I0 stops it from being sent
                        // again.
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
                trackedView2.pendingDrawable = null;
                trackedView2.drawableStateChanged();
                return;
            }
            case 7: {
                FadeController fadeController = (FadeController) this.target;
                ValueAnimator animator = fadeController.animator;
                byte state = fadeController.state;
                // State 1 cancels the running animation before fading out, state 2 fades out
                // directly, and any other state is left as is.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }
                fadeController.state = 3;
                // Fades from the current value rather than from 1, so an interrupted fade-in does
                // not jump.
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
            case 11: {
                GiftTickerView giftTickerView = (GiftTickerView) this.target;
                if (giftTickerView.running) {
                    ChatRelay chatRelay = giftTickerView.chatRelay;
                    if (chatRelay != null) {
                        String roomId = giftTickerView.roomId;
                        GiftTickerCallback giftTickerCallback = new GiftTickerCallback(giftTickerView);
                        chatRelay.execute(chatRelay.service.giftTicker(roomId), giftTickerCallback);
                    }
                }
                return;
            }
            case 12: {
                ImagePool imagePool = (ImagePool) this.target;
                RemovableRunnable removableRunnable = (RemovableRunnable) imagePool.pendingTask;
                // getAndSet(null) ensures the callback is removed only once, even if this runs
                // more than once.
                if (removableRunnable.pending.getAndSet(null) != null) {
                    ((Handler) imagePool.handler).removeCallbacks(removableRunnable);
                    return;
                }
                return;
            }
            case 13: {
                Set reportedObjects = CrashGuard.reportedObjects;
                // Each step checks reportedObjects again, and any failure goes to CrashGuard
                // instead of escaping the runnable.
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
            case 14: {
                IncomingCallActivity incomingCallActivity = (IncomingCallActivity) this.target;
                // Pings every 2000 ms; the chain ends once the activity finishes, accepting is set
                // or callId is null.
                if (!incomingCallActivity.isFinishing() && !incomingCallActivity.accepting && incomingCallActivity.callId != null) {
                    ApiClient.get(incomingCallActivity).create(CallApi.class).ping(incomingCallActivity.callId).enqueue(new HangUpCallback(this));
                    incomingCallActivity.handler.postDelayed(this, 2000L);
                    return;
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
                // The pending value is swapped for the sentinel k under the lock and delivered
                // after the lock is released.
                synchronized (((androidx.lifecycle.b) this.target).a) {
                    pendingValue = ((androidx.lifecycle.b) this.target).f;
                    ((androidx.lifecycle.b) this.target).f = androidx.lifecycle.b.k;
                }
                ((androidx.lifecycle.b) this.target).j(pendingValue);
                return;
            }
            case 17:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                return;
            case 18:
                ((MotionLayout) this.target).J1.a();
                return;
            case 19: {
                My_Task_Activity my_Task_Activity = (My_Task_Activity) this.target;
                if (my_Task_Activity.resetView != null && my_Task_Activity.lastRefreshTime != 0) {
                    // Clamped at 0 so a passed refresh time shows 00:00:00 instead of a negative
                    // count.
                    long remaining = Math.max(0L, my_Task_Activity.lastRefreshTime - System.currentTimeMillis());
                    long seconds = remaining / 1000L;
                    // For example 3,725,000 ms left gives 3725 s and shows 01:02:05; Locale.US
                    // keeps the digits ASCII.
                    String string = my_Task_Activity.getString(StringResources.my_task_reset_in, String.format(Locale.US, "%02d:%02d:%02d", Long.valueOf(seconds / 3600L), Long.valueOf((seconds % 3600L) / 60L), Long.valueOf(seconds % 60L)));
                    String suffix;
                    if (my_Task_Activity.pendingTaskKey != null) {
                        suffix = "\n" + my_Task_Activity.pendingTaskKey;
                    } else {
                        suffix = "";
                    }
                    MiscUtils.appendToView(new StringBuilder(string), suffix, my_Task_Activity.resetView);
                    // At zero the countdown stops and tasks reload instead of ticking again;
                    // lastRefreshTime 0 also keeps later runs from restarting it.
                    if (remaining == 0L) {
                        my_Task_Activity.lastRefreshTime = 0L;
                        my_Task_Activity.loadTasks();
                        return;
                    }
                    // Ticks once per second while time remains.
                    my_Task_Activity.uiHandler.postDelayed(this, 1000L);
                    return;
                }
                return;
            }
            case 20: {
                PkCountdownView pkCountdownView = (PkCountdownView) this.target;
                if (pkCountdownView.running) {
                    pkCountdownView.invalidate();
                    // Once the end time passes, the view stops redrawing and the listener is told
                    // once.
                    if (System.currentTimeMillis() >= pkCountdownView.endTimeMillis) {
                        pkCountdownView.running = false;
                        ActionRouter actionRouter = pkCountdownView.listener;
                        if (actionRouter != null) {
                            // A listener of kind 5 dismisses its dialog; any other kind shows the
                            // result only when the sheet cannot open.
                            switch (actionRouter.kind) {
                                case 5:
                                    ((Dialog) actionRouter.target).dismiss();
                                    return;
                                default:
                                    PkDialogController pkDialogController = (PkDialogController) actionRouter.target;
                                    if (!pkDialogController.canOpenSheet()) {
                                        pkDialogController.showResult(false);
                                        return;
                                    }
                                    return;
                            }
                        }
                        return;
                    }
                    // About 30 redraws per second while the countdown runs.
                    pkCountdownView.postDelayed(this, 33L);
                    return;
                }
                return;
            }
            case 21: {
                PkDialogController pkDialogController2 = (PkDialogController) this.target;
                // Polls every 3000 ms until canOpenSheet returns true; the radar or waiting area
                // polls match state, otherwise a visible requests area reloads invites.
                if (!pkDialogController2.canOpenSheet()) {
                    if (!PkDialogController.isVisible(pkDialogController2.radarArea) && !PkDialogController.isVisible(pkDialogController2.waitingArea)) {
                        if (PkDialogController.isVisible(pkDialogController2.requestsArea)) {
                            pkDialogController2.loadInvites();
                        }
                    } else {
                        pkDialogController2.api.state(pkDialogController2.roomId).enqueue(new MatchPollCallback(pkDialogController2));
                    }
                    pkDialogController2.handler.postDelayed(this, 3000L);
                    return;
                }
                return;
            }
            case 22: {
                GlideRequestManager requestManager = (GlideRequestManager) this.target;
                requestManager.requestTracker.track(requestManager);
                return;
            }
            case 23: {
                LiveRoomPresenter liveRoomPresenter = (LiveRoomPresenter) this.target;
                // Heartbeat every 10000 ms until ending is set or roomId becomes null.
                if (!liveRoomPresenter.ending && liveRoomPresenter.roomId != null) {
                    ChatRelay chatRelay = liveRoomPresenter.roomRepository;
                    String roomId = liveRoomPresenter.roomId;
                    String mySeatIndex = liveRoomPresenter.mySeatIndex;
                    String lastSeatIndex = liveRoomPresenter.lastSeatIndex;
                    HeartbeatCallback heartbeatCallback = new HeartbeatCallback(this);
                    chatRelay.execute(chatRelay.service.heartbeat(roomId, mySeatIndex, lastSeatIndex), heartbeatCallback);
                    liveRoomPresenter.mainHandler.postDelayed(this, 10000L);
                    return;
                }
                return;
            }
            case 24: {
                RoomListFragment roomListFragment = (RoomListFragment) this.target;
                Handler handler = roomListFragment.handler;
                if (roomListFragment.isAdded() && roomListFragment.adapter != null) {
                    // The PK filter reloads its rooms every 12000 ms, skipping a round while a
                    // load is running.
                    if ("PK".equals(roomListFragment.filterType)) {
                        if (!roomListFragment.loading) {
                            roomListFragment.loadRooms(true);
                        }
                        handler.postDelayed(this, 12000L);
                        return;
                    } else if (!roomListFragment.adapter.rooms.isEmpty()) {
                        ChatRelay repository = roomListFragment.repository;
                        String filterType = roomListFragment.filterType;
                        RoomListCallback roomListCallback = new RoomListCallback(this);
                        repository.enqueue(repository.service.list(filterType, 1, 20), roomListCallback);
                        handler.postDelayed(this, 12000L);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Errors thrown by drainQueue would leave state at 4 and block every later drain, so
            // state is reset to idle before rethrowing.
            case 25:
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SerialExecutor) this.target).tasks) {
                        ((SerialExecutor) this.target).state = 1;
                    }
                    throw error;
                }
            case 26:
                ((StaggeredGridLayoutManager) this.target).P0();
                return;
            case 27: {
                View endIconView = ((TextInputLayout) this.target).c.g;
                endIconView.performClick();
                // Skips the drawable transition the click would start, so the icon shows its new
                // state at once.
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
                if (menu instanceof BatchedMenu) {
                    batchedMenu = (BatchedMenu) menu;
                } else {
                    batchedMenu = null;
                }
                // Change notifications are held while the menu is rebuilt, so listeners see one
                // update instead of one per item.
                if (batchedMenu != null) {
                    batchedMenu.stopDispatchingChanges();
                }
                try {
                    menu.clear();
                    // If the callback refuses to create or prepare the panel, the menu is left
                    // empty.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    // Dispatching is restored even when the window callback throws.
                    if (batchedMenu != null) {
                        batchedMenu.startDispatchingChanges();
                    }
                }
                return;
            }
        }
    }
}
