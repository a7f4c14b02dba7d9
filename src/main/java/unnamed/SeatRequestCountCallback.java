package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.Iterator;
import java.util.List;

/**
 * Updates the PK request badge with the number of seat requests that are not invites.
 * seatId captures the request sequence number so we can check if the counter changed.
 */
public final class SeatRequestCountCallback implements RoomCallback {

    public final LiveStreaming liveStreaming;
    public final int seatId; // request sequence number for staleness check

    public SeatRequestCountCallback(LiveStreaming liveStreaming, int seatId) {
        this.liveStreaming = liveStreaming;
        this.seatId = seatId;
    }

    @Override
    public final void onSuccess(Object response) {
        RoomModels.SeatRequestListResponse listResponse = (RoomModels.SeatRequestListResponse) response;
        LiveStreaming liveStreaming = this.liveStreaming;
        if (liveStreaming.isFinishing()) {
            return;
        }
        // The badge is updated only if the seat index still equals the one captured at request
        // time. A response for an earlier seat is dropped.
        if (liveStreaming.requestBadge != null && seatId == liveStreaming.requestSeq) {
            int nonInviteCount = 0;
            List<RoomModels.SeatRequestItem> requests = listResponse.requests;
            // A null request list counts as zero, so the badge is reset rather than left stale.
            if (requests != null) {
                Iterator<RoomModels.SeatRequestItem> iterator = requests.iterator();
                while (iterator.hasNext()) {
                    RoomModels.SeatRequestItem item = iterator.next();
                    // Invites are excluded from the count.
                    if (!item.isInvite()) {
                        nonInviteCount++;
                    }
                }
            }
            liveStreaming.setRequestCount(nonInviteCount);
        }
    }

    @Override
    public final void onError(String error) {}
}
