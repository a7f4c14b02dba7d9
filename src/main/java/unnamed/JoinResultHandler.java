package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

/**
 * The first join of a live room: the session is bound to the screen; a refused join (an ended,
 * locked or blocked room) is shown and the screen closes.
 */
public final class JoinResultHandler implements RoomCallback {
    public final LiveRoomPresenter presenter;

    public JoinResultHandler(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        if (presenter.streaming.isClosing()) return;
        presenter.applyRoomSession((RoomModels.RoomSession) data);
    }

    @Override
    public final void onError(String message) {
        LiveStreaming streaming = presenter.streaming;
        if (streaming.isClosing()) return;
        streaming.toast(message);
        streaming.finish();
    }
}
