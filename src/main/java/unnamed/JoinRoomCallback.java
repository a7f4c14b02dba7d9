package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

import retrofit2.Response;

/** Answer of rooms/{id}/join: the session, or the server's readable error, goes to the handler. */
public final class JoinRoomCallback implements ResponseCallback<RoomModels.RoomSession> {
    public final ChatRelay relay;
    public final RoomCallback handler;

    public JoinRoomCallback(ChatRelay relay, RoomCallback handler) {
        this.relay = relay;
        this.handler = handler;
    }

    @Override
    public final void onResponse(ApiCall<RoomModels.RoomSession> call, Response<RoomModels.RoomSession> response) {
        if (response.isSuccessful() && response.body() != null) handler.onSuccess(response.body());
        else handler.onError(relay.parseError(response));
    }

    @Override
    public final void onFailure(ApiCall<RoomModels.RoomSession> call, Throwable t) {
        handler.onError(relay.context.getString(StringResources.no_internet));
    }
}
