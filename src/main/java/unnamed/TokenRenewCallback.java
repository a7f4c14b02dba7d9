/*
 * Applies a renewed room token. The reply's Agora details replace those in the presenter's current
 * session and are handed to the engine. Errors are ignored.
 */
package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

/** Answer of rooms/{id}/renew-token when the engine's token is about to expire. */
public final class TokenRenewCallback implements RoomCallback {
    public final LiveRoomPresenter presenter;

    public TokenRenewCallback(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object data) {
        RoomModels.AgoraInfo agora = ((RoomModels.TokenResponse) data).agora;
        // A reply without Agora details, or one that arrives after the presenter has started
        // ending, changes nothing.
        if (agora == null || presenter.ending) return;
        RoomModels.RoomSession session = presenter.session;
        if (session != null) session.agora = agora;
        presenter.engine.renewRoomToken(agora);
    }

    @Override
    public final void onError(String message) {
    }
}
