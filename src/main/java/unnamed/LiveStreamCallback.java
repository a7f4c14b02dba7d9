/*
 * A room request callback that calls finishRoom on the wrapped LiveStreaming activity whether the
 * request fails or succeeds.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;

public final class LiveStreamCallback implements RoomCallback {
    public final LiveStreaming activity;

    public LiveStreamCallback(LiveStreaming liveStreaming) {
        this.activity = liveStreaming;
    }

    @Override
    public final void onError(String msg) {
        WeakReference weakReference = LiveStreaming.activeRef;
        this.activity.finishRoom();
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException if the result is not a SeatResponse, and it does so
        // before finishRoom runs.
        RoomModels.SeatResponse seatResponse = (RoomModels.SeatResponse) obj;
        WeakReference weakReference = LiveStreaming.activeRef;
        this.activity.finishRoom();
    }
}
