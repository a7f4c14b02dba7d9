package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.room.LiveSeatBoard;

/**
 * A live seat card's parts: 0 its content (the occupant's profile), 1 its kick button (the host
 * takes the occupant off the seat; the others hear of it with a SEATS signal).
 */
public final class SeatActionListener implements View.OnClickListener {
    public final LiveSeatBoard board;
    public final RoomModels.Seat seat;
    public final byte kind;

    public SeatActionListener(LiveSeatBoard board, RoomModels.Seat seat, byte kind) {
        this.board = board;
        this.seat = seat;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LiveStreaming streaming = board.streamingActivity;
        if (streaming == null || streaming.isClosing()) return;
        if (kind == 0) {
            streaming.onSeatClick(seat);
            return;
        }
        if (streaming.roomId == null || seat.user == null) return;
        ChatRelay relay = streaming.relay;
        relay.enqueue(relay.service.kickSeat(streaming.roomId, seat.index), new RoomCallback() {
            @Override
            public void onSuccess(Object data) {
                streaming.room.refreshRoom();
                if (streaming.chat != null) streaming.chat.sendSignal("SEATS", null);
            }

            @Override
            public void onError(String message) {
                streaming.toast(message);
            }
        });
    }
}
