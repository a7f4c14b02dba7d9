package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of rooms/{id}/join: the session, or the server's readable error, goes to the handler. */
public final class JoinRoomCallback implements Callback<RoomModels.RoomSession> {
    public final ChatRelay relay;
    public final RoomCallback handler;

    public JoinRoomCallback(ChatRelay relay, RoomCallback handler) {
        this.relay = relay;
        this.handler = handler;
    }

    @Override
    public final void onResponse(Call<RoomModels.RoomSession> call, Response<RoomModels.RoomSession> response) {
        if (response.isSuccessful() && response.body() != null) {
            handler.onSuccess(response.body());
            return;
        }
        ApiModels.ApiError err = relay.apiError(response);
        // A locked room asks for its password (the lock's note shown) instead of closing.
        if (err != null && "ROOM_LOCKED".equals(err.code) && handler instanceof JoinResultHandler)
            ((JoinResultHandler) handler).askPassword(err.note, err.readable());
        else handler.onError(err != null ? err.readable() : relay.context.getString(StringResources.something_went_wrong));
    }

    @Override
    public final void onFailure(Call<RoomModels.RoomSession> call, Throwable t) {
        handler.onError(relay.context.getString(StringResources.no_internet));
    }
}
