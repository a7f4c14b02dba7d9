package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.List;

/**
 * What the live room screen answers to its seat board and room presenter: a tap on a seat, a new
 * seat list, and a change of this user's own seat.
 */
public interface LiveRoomCallbacks {
    void onSeatClick(RoomModels.Seat seat);

    void onSeatsUpdated(List<RoomModels.Seat> seats);

    void onSeatChanged(boolean onSeat, Integer seatIndex);
}
