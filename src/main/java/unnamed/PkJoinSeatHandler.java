package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.PkApi;
import com.calbetro.probasilive.network.model.PkModels;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * The PK seat confirmation's Yes (MultiActionClickListener kind 6): asks for the empty seat through
 * pk/seat-request (a cross seat, on the other team's side, is asked for the same way); the server's
 * answer is shown (LiveStreamingCallback).
 */
public final class PkJoinSeatHandler implements Runnable {
    public final LiveStreaming streaming;
    public final boolean crossSeat;
    public final RoomModels.Seat seat;

    public PkJoinSeatHandler(LiveStreaming streaming, boolean crossSeat, RoomModels.Seat seat) {
        this.streaming = streaming;
        this.crossSeat = crossSeat;
        this.seat = seat;
    }

    @Override
    public void run() {
        PkApi api = streaming.pkApi;
        String roomId = streaming.roomId;
        if (api == null || roomId == null || streaming.isClosing()) return;
        api.seatRequest(new PkModels.SeatRequestBody(roomId, seat.index)).enqueue(new LiveStreamingCallback(streaming));
    }
}
