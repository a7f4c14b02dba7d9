package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The live room's views sheet (bottom_sheet_views), four tabs of people: 0 the viewers, 1 those
 * waiting for a seat (a manager taps one to let them on), 2 the room's admins, 3 those live on a
 * seat. The join button takes a seat or leaves it (RoomLockBackListener kind 9: run), a tab header
 * selects its tab (HeaderClickListener kind 10). The screen refreshes it when seats, requests or
 * members change.
 */
public final class MemberListSheet implements Runnable, java.util.function.IntConsumer {
    public final Activity activity;
    public final SeatsRefreshTask refresh;
    public final LiveStreaming streaming;
    public final TextView[] tabs = new TextView[4];
    public final MemberAdapter adapter;
    /** The waiting tab's request ids, by user id. */
    public final HashMap<String, String> requestIds = new HashMap<>();
    /** The seat requests last loaded for the waiting tab. */
    public final ArrayList<RoomModels.SeatRequestItem> requests = new ArrayList<>();
    public RecyclerView viewsList;
    public View emptyView;
    public TextView joinButton;
    public BottomSheetDialog dialog;
    public int tab;

    public MemberListSheet(LiveStreaming streaming, SeatsRefreshTask refresh) {
        this.activity = streaming;
        this.streaming = streaming;
        this.refresh = refresh;
        this.adapter = new MemberAdapter(false, new LiveStreamListener(streaming, (byte) 12));
        adapter.panel = this;
    }

    /** Admins see the admins tab and may let waiting users onto a seat. */
    public final boolean isAdmin() {
        return streaming.canManage();
    }

    public final boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** A tab header (HeaderClickListener kind 10). */
    @Override
    public final void accept(int index) {
        selectTab(index);
    }

    public final void selectTab(int index) {
        tab = index;
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) tabs[i].setTextColor(i == index ? activity.getColor(AppColors.text_color) : Color.parseColor("#8E8E93"));
        }
        adapter.onToggle = index == 1 && isAdmin() ? this::approve : null;
        refresh();
    }

    /** Loads the selected tab again. */
    public final void refresh() {
        String roomId = streaming.roomId;
        if (!isShowing() || roomId == null) return;
        ChatRelay relay = streaming.relay;
        switch (tab) {
            case 0:
                relay.enqueue(relay.service.members(roomId, 1, 50), new MembersCallback(streaming, adapter, null, emptyView));
                return;
            case 1:
                relay.enqueue(relay.service.listRequests(roomId), new SeatRequestCallback(this));
                return;
            case 2:
                relay.enqueue(relay.service.admins(roomId), new AdminListCallback(new AdminListScreen(this)));
                return;
            default:
                updateSeats(streaming.seats);
        }
    }

    /** The live tab: everyone on a seat. */
    public final void updateSeats(List<RoomModels.Seat> seats) {
        ArrayList<RoomModels.RoomMember> onSeats = new ArrayList<>();
        for (RoomModels.Seat seat : seats) {
            if (seat.user == null) continue;
            RoomModels.RoomMember member = new RoomModels.RoomMember();
            member.id = seat.user.id;
            member.shortId = seat.user.shortId;
            member.name = seat.user.name;
            member.avatarUrl = seat.user.avatarUrl;
            member.frame = seat.user.frame;
            onSeats.add(member);
        }
        show(onSeats);
    }

    /** A reply for the waiting tab counts only while that tab shows (SeatRequestCallback). */
    public final boolean isActive() {
        return isShowing() && tab == 1;
    }

    public final void showError(String message) {
        streaming.toast(message);
    }

    /** An admin change went through (SetAdminCallback): the selected tab loads again. */
    public final void onActionCompleted() {
        refresh();
    }

    /** The empty view says why the list is empty (textRes) when it is. */
    public final void showEmptyState(int textRes, boolean empty) {
        if (emptyView instanceof TextView) ((TextView) emptyView).setText(textRes);
        if (emptyView != null) emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public final void showRequests(List<RoomModels.SeatRequestItem> requests) {
        requestIds.clear();
        ArrayList<RoomModels.RoomMember> waiting = new ArrayList<>();
        if (requests != null) {
            for (RoomModels.SeatRequestItem item : requests) {
                // Invites the room sent are waiting on the invited user, not on the room.
                if (item.isInvite() || item.user == null) continue;
                RoomModels.RoomMember member = new RoomModels.RoomMember();
                member.id = item.user.id;
                member.shortId = item.user.shortId;
                member.name = item.user.name;
                member.avatarUrl = item.user.avatarUrl;
                requestIds.put(member.id, item.id);
                waiting.add(member);
            }
        }
        show(waiting);
    }

    public final void show(List<RoomModels.RoomMember> members) {
        adapter.submit(members);
        if (emptyView != null) emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Carries out an action the user has confirmed (RoomMemberClickListener kind 1). */
    public final void confirm(Runnable action) {
        action.run();
    }

    /** Lets a waiting user onto a seat; the seats and the lists then refresh. */
    public final void approve(RoomModels.RoomMember member) {
        String requestId = requestIds.get(member.id);
        String roomId = streaming.roomId;
        if (requestId == null || roomId == null) return;
        ChatRelay relay = streaming.relay;
        relay.enqueue(relay.service.approveRequest(roomId, requestId), new RoomCallback() {
            @Override
            public void onSuccess(Object data) {
                refresh.refreshSeats();
            }

            @Override
            public void onError(String message) {
                streaming.toast(message);
            }
        });
    }

    /**
     * The join button (RoomLockBackListener kind 9): the sheet closes; a user on a seat leaves it,
     * one off a seat takes the first free unlocked guest seat, once the media permissions are
     * handled.
     */
    @Override
    public final void run() {
        if (dialog != null) dialog.dismiss();
        LiveRoomPresenter room = streaming.room;
        String roomId = streaming.roomId;
        if (room == null || roomId == null) return;
        if (room.isOnSeat()) {
            streaming.relay.enqueue(streaming.relay.service.leaveSeat(roomId), new TakeSeatCallback(room));
            return;
        }
        for (RoomModels.Seat seat : streaming.seats) {
            if (seat.index != 0 && seat.isEmpty() && !seat.isLocked) {
                streaming.withPermissions(new TakeSeatRunnable(streaming, seat, (byte) 0), !streaming.audioOnly, false);
                return;
            }
        }
    }
}
