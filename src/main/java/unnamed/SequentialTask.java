package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.view.ViewGroup;

import com.calbetro.probasilive.activity.IncomingCallActivity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.CallApi;
import com.calbetro.probasilive.widget.GiftTickerView;
import com.calbetro.probasilive.widget.PkCountdownView;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.Locale;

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
            case 6: {
                TrackedView trackedView2 = (TrackedView) this.target;
                trackedView2.pendingDrawable = null;
                trackedView2.drawableStateChanged();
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
            case 17:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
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
        }
    }
}
