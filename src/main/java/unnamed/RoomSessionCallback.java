/*
 * On success, stores the received room session on the presenter and then hands that session's
 * seats to the presenter's streaming view. The session is assigned first, so code reacting to the
 * seat update already sees the new session.
 */
package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

public final class RoomSessionCallback implements RoomCallback {
    public final LiveRoomPresenter owner;

    public RoomSessionCallback(LiveRoomPresenter liveRoomPresenter) {
        this.owner = liveRoomPresenter;
    }

    @Override
    public final void onSuccess(Object obj) {
        RoomModels.RoomSession roomSession2 = (RoomModels.RoomSession) obj;
        LiveRoomPresenter liveRoomPresenter = this.owner;
        liveRoomPresenter.session = roomSession2;
        liveRoomPresenter.streaming.onSeatsUpdated(roomSession2.seats);
    }

    /**
     * Errors are ignored, so the presenter keeps its previous session and seats.
     */
    @Override
    public final void onError(String str) {
    }
}
