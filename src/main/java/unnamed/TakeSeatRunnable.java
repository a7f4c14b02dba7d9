/*
 * Sends one take-seat request for the room that a LiveStreaming screen presents. It asks for the
 * seat at seat.index with the screen's media type and passes the reply to a new TakeSeatCallback.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.lang.ref.WeakReference;

/**
 * Asks the room API to put the user in seat.index of the presenter's room. The result goes to a
 * new TakeSeatCallback.
 */
public final class TakeSeatRunnable implements Runnable {
    public final LiveStreaming streaming;
    public final RoomModels.Seat seat;
    /**
     * Values other than 0 take the default branch.
     */
    public final byte mode;

    public TakeSeatRunnable(LiveStreaming liveStreaming, RoomModels.Seat seat, byte mode) {
        this.mode = mode;
        this.streaming = liveStreaming;
        this.seat = seat;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WeakReference weakReference = LiveStreaming.activeRef;
                LiveRoomPresenter liveRoomPresenter = this.streaming.room;
                int i = this.seat.index;
                // The request asks for "AUDIO" when the screen is audio-only and for "VIDEO"
                // otherwise; relay.enqueue sends the call and reports the result to the callback.
                liveRoomPresenter.relay.enqueue(liveRoomPresenter.relay.service.takeSeat(liveRoomPresenter.roomId, i,
                        new RoomModels.JoinSeatRequest((this.streaming.audioOnly ? "AUDIO" : "VIDEO"))), new TakeSeatCallback(liveRoomPresenter));
                return;
            default:
                WeakReference weakReference2 = LiveStreaming.activeRef;
                LiveRoomPresenter liveRoomPresenter2 = this.streaming.room;
                int i2 = this.seat.index;
                liveRoomPresenter2.relay.enqueue(liveRoomPresenter2.relay.service.takeSeat(liveRoomPresenter2.roomId, i2,
                        new RoomModels.JoinSeatRequest((this.streaming.audioOnly ? "AUDIO" : "VIDEO"))), new TakeSeatCallback(liveRoomPresenter2));
                return;
        }
    }
}
