package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.List;

/**
 * Answer of the token renewal made when this user's seat changed: the new token (with the role
 * the seat gives) goes to the engine, and the screen hears of the seat change.
 */
public final class SeatTokenRenewCallback implements RoomCallback {
    public final LiveRoomPresenter presenter;
    public final List<RoomModels.Seat> seats;

    public SeatTokenRenewCallback(LiveRoomPresenter presenter, List<RoomModels.Seat> seats) {
        this.presenter = presenter;
        this.seats = seats;
    }

    @Override
    public final void onSuccess(Object data) {
        LiveRoomPresenter p = presenter;
        RoomModels.AgoraInfo agora = ((RoomModels.TokenResponse) data).agora;
        if (agora == null || p.ending) return;
        if (p.session != null) p.session.agora = agora;
        p.engine.renewRoomToken(agora);
        Integer index = p.findMySeatIndex(seats);
        p.streaming.onSeatChanged(index != null, index);
    }

    @Override
    public final void onError(String message) {
    }
}
