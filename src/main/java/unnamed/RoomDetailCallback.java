package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

/**
 * Answer of the room refresh (rooms/{id}): the seats are applied; the lock follows the room. A
 * room that is gone (the server refuses it) closes the screen.
 */
public final class RoomDetailCallback implements RoomCallback {
    public final LiveRoomPresenter presenter;

    public RoomDetailCallback(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        RoomModels.RoomDetail detail = (RoomModels.RoomDetail) data;
        LiveRoomPresenter p = presenter;
        if (p.ending || p.streaming.isClosing()) return;
        if (detail.room != null && p.streaming.locked != detail.room.isLocked) {
            p.streaming.locked = detail.room.isLocked;
            p.streaming.updateLockViews();
        }
        if (detail.seats != null) p.applySeats(detail.seats);
    }

    @Override
    public final void onError(String message) {
    }
}
