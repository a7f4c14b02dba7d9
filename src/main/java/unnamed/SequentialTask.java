/*
 * Drives recurring UI and network work. Kinds 14, 19, 20, 21, 23 and 24 each check that the target
 * is still live, do one step such as enqueuing a request or refreshing a view, and repost
 * themselves on the target's handler or view, so a loop ends at the first failed check. Intervals
 * range from 33 ms for the PK countdown to 12 s for the room list. Kind 11 enqueues one
 * gift-ticker request without reposting, kind 17 only enables nested scrolling, and an unlisted
 * kind does nothing.
 */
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

import java.util.Locale;

/**
 * One Runnable whose behaviour is picked by kind; target is cast to the type that kind expects, so
 * a mismatched pair fails with a ClassCastException only when it runs. The library kinds are
 * LibrarySequentialTask's.
 */
public final class SequentialTask implements Runnable {
    public final byte kind;
    public final Object target;

    public SequentialTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 11: {
                GiftTickerView giftTickerView = (GiftTickerView) this.target;
                // Acts only while the ticker is running and has a relay, and sends the view's
                // cursor as the after argument.
                if (giftTickerView.running) {
                    ChatRelay chatRelay = giftTickerView.chatRelay;
                    if (chatRelay != null) {
                        String after = giftTickerView.cursor;
                        GiftTickerCallback giftTickerCallback = new GiftTickerCallback(giftTickerView);
                        chatRelay.enqueue(chatRelay.service.giftTicker(after), giftTickerCallback);
                    }
                }
                return;
            }
            case 14: {
                IncomingCallActivity incomingCallActivity = (IncomingCallActivity) this.target;
                // Pinging stops once the activity is finishing, is accepting, or has no callId;
                // otherwise it repeats every 2 seconds, and this same task is handed to the
                // HangUpCallback.
                if (!incomingCallActivity.isFinishing() && !incomingCallActivity.accepting && incomingCallActivity.callId != null) {
                    ApiClient.get(incomingCallActivity).create(CallApi.class).ping(incomingCallActivity.callId).enqueue(new HangUpCallback(this));
                    incomingCallActivity.handler.postDelayed(this, 2000L);
                    return;
                }
                return;
            }
            case 17:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                return;
            case 19: {
                My_Task_Activity my_Task_Activity = (My_Task_Activity) this.target;
                // A lastRefreshTime of 0 means no deadline is set, and it also ends the loop.
                if (my_Task_Activity.resetView != null && my_Task_Activity.lastRefreshTime != 0) {
                    // Clamped at zero so a past deadline prints 00:00:00, never a negative time.
                    long remaining = Math.max(0L, my_Task_Activity.lastRefreshTime - System.currentTimeMillis());
                    long seconds = remaining / 1000L;
                    // Formats whole seconds as hours:minutes:seconds: 3725000 ms left gives 3725
                    // s, which prints as 01:02:05. Hours are not capped at 24, and Locale.US keeps
                    // the digits ASCII.
                    String string = my_Task_Activity.getString(StringResources.my_task_reset_in, String.format(Locale.US, "%02d:%02d:%02d", Long.valueOf(seconds / 3600L), Long.valueOf((seconds % 3600L) / 60L), Long.valueOf(seconds % 60L)));
                    String suffix;
                    if (my_Task_Activity.pendingTaskKey != null) {
                        suffix = "\n" + my_Task_Activity.pendingTaskKey;
                    } else {
                        suffix = "";
                    }
                    MiscUtils.appendToView(new StringBuilder(string), suffix, my_Task_Activity.resetView);
                    // At zero the deadline is cleared and loadTasks runs with no repost from this
                    // tick; otherwise the task ticks again in one second.
                    if (remaining == 0L) {
                        my_Task_Activity.lastRefreshTime = 0L;
                        my_Task_Activity.loadTasks();
                        return;
                    }
                    my_Task_Activity.uiHandler.postDelayed(this, 1000L);
                    return;
                }
                return;
            }
            case 20: {
                PkCountdownView pkCountdownView = (PkCountdownView) this.target;
                if (pkCountdownView.running) {
                    pkCountdownView.invalidate();
                    // Redraws about every 33 ms until endTimeMillis; running is cleared first, so
                    // a later tick does nothing.
                    if (System.currentTimeMillis() >= pkCountdownView.endTimeMillis) {
                        pkCountdownView.running = false;
                        ActionRouter actionRouter = pkCountdownView.listener;
                        if (actionRouter != null) {
                            // A listener of kind 5 holds a Dialog to dismiss; any other kind is
                            // treated as a PkDialogController, which calls showResult(false) only
                            // when it cannot open the sheet.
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
                    pkCountdownView.postDelayed(this, 33L);
                    return;
                }
                return;
            }
            case 21: {
                PkDialogController pkDialogController2 = (PkDialogController) this.target;
                // Polls every 3 seconds while the controller cannot open the sheet: the match
                // state while the radar or waiting area is visible, otherwise invites when the
                // requests area is visible, otherwise only the repost.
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
                // Sends a heartbeat with both seat indexes every 10 seconds until the room is
                // ending or has no id.
                if (!liveRoomPresenter.ending && liveRoomPresenter.roomId != null) {
                    ChatRelay chatRelay = liveRoomPresenter.relay;
                    String roomId = liveRoomPresenter.roomId;
                    String mySeatIndex = liveRoomPresenter.mySeatIndex;
                    String lastSeatIndex = liveRoomPresenter.lastSeatIndex;
                    HeartbeatCallback heartbeatCallback = new HeartbeatCallback(this);
                    chatRelay.enqueue(chatRelay.service.heartbeat(roomId, mySeatIndex, lastSeatIndex), heartbeatCallback);
                    liveRoomPresenter.mainHandler.postDelayed(this, 10000L);
                    return;
                }
                return;
            }
            case 24: {
                RoomListFragment roomListFragment = (RoomListFragment) this.target;
                Handler handler = roomListFragment.handler;
                // Stops once the fragment is detached or has no adapter.
                if (roomListFragment.isAdded() && roomListFragment.adapter != null) {
                    // The PK filter reloads through loadRooms unless a load is already running,
                    // and reposts even while loading. Other filters refresh only when the adapter
                    // already holds rooms, calling list with the filter, 1 and 20, and stop when
                    // the list is empty.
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
        }
    }
}
