package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of pk/peer-token: the engine joins the opponent's channel as a guest with the peer
 * credentials, so the opponent host's video can be shown; the stage is drawn again. A refused or
 * failed request lets the next PK update ask again.
 */
public final class PeerTokenCallback implements Callback<PkModels.PeerTokenResponse> {
    public final LiveStreaming activity;

    public PeerTokenCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<PkModels.PeerTokenResponse> call, Response<PkModels.PeerTokenResponse> response) {
        LiveStreaming a = activity;
        PkModels.PeerTokenResponse body = response.body();
        if (a.isClosing() || !a.pkActive) return;
        if (!response.isSuccessful() || body == null || !body.success || body.channelName == null) {
            a.peerTokenRequested = false;
            return;
        }
        if (body.hostAgoraUid > 0) a.peerHostUid = body.hostAgoraUid;
        a.room.engine.joinRelayRoom(body.token, body.channelName, body.uid, body.wsUrl, null);
        a.renderStage(a.seats);
    }

    @Override
    public final void onFailure(Call<PkModels.PeerTokenResponse> call, Throwable t) {
        activity.peerTokenRequested = false;
    }
}
