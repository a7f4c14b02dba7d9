package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

/**
 * Answer of the live room's heartbeat (SequentialTask kind 23): the gift and chat cursors move on
 * to the last ones the server gave, so the next beat asks only for newer ones. A kicked viewer
 * leaves the room. A failed beat changes nothing; the next one runs on schedule.
 */
public final class HeartbeatCallback implements RoomCallback {
    public final SequentialTask task;

    public HeartbeatCallback(SequentialTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object data) {
        LiveRoomPresenter presenter = (LiveRoomPresenter) task.target;
        RoomModels.HeartbeatResponse beat = (RoomModels.HeartbeatResponse) data;
        if (beat.lastGiftId != null) presenter.mySeatIndex = beat.lastGiftId;
        if (beat.lastChatId != null) presenter.lastSeatIndex = beat.lastChatId;
        if (beat.kicked && !presenter.streaming.isFinishing()) {
            presenter.streaming.toast(presenter.streaming.getString(StringIds.kicked_from_live));
            presenter.streaming.finish();
        }
    }

    @Override
    public void onError(String message) {
    }
}
