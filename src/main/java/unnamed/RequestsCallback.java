package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.HashSet;

/**
 * The seat state the audience sheet's seat buttons need: who sits on a seat (speakers) and who
 * has an invite waiting (invited, from rooms/{id}/requests); the list is redrawn with them.
 */
public final class RequestsCallback implements RoomCallback {
    public final LiveStreaming activity;
    public final HashSet<String> speakers;
    public final HashSet<String> invited;
    public final MemberAdapter adapter;

    public RequestsCallback(LiveStreaming activity, HashSet<String> speakers, HashSet<String> invited, MemberAdapter adapter) {
        this.activity = activity;
        this.speakers = speakers;
        this.invited = invited;
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess(Object data) {
        RoomModels.SeatRequestListResponse response = (RoomModels.SeatRequestListResponse) data;
        speakers.clear();
        for (RoomModels.Seat seat : activity.seats) {
            if (seat.user != null && seat.user.id != null) speakers.add(seat.user.id);
        }
        invited.clear();
        if (response.requests != null) {
            for (RoomModels.SeatRequestItem item : response.requests) {
                if (item.isInvite() && item.user != null) invited.add(item.user.id);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(String message) {
    }
}
