package unnamed;

import android.content.Context;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.RoomApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The room repository: the room API and one enqueue that hands back the body or a readable error. */
public final class ChatRelay {
    public final RoomApi service;
    public final Context context;

    public ChatRelay(Context context) {
        // Application context, so the repository does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.service = ApiClient.get(context).create(RoomApi.class);
    }

    /** A null callback sends the call and ignores its answer. */
    public final <T> void enqueue(Call<T> call, RoomCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (callback == null) return;
                if (response.isSuccessful() && response.body() != null) callback.onSuccess(response.body());
                else callback.onError(parseError(response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                if (callback != null) callback.onError(context.getString(StringResources.no_internet));
            }
        });
    }

    /** Blocks or unblocks a user in the rooms; a null roomId leaves the room out of the body. */
    public final void setBlocked(String userId, boolean blocked, String roomId, RoomCallback callback) {
        RoomModels.KickMemberRequest body = new RoomModels.KickMemberRequest(userId, roomId);
        enqueue(blocked ? service.blockUser(body) : service.unblockUser(body), callback);
    }

    public final String parseError(Response<?> response) {
        ApiModels.ApiError err = apiError(response);
        return err != null ? err.readable() : context.getString(StringResources.something_went_wrong);
    }

    /** The server's error body, or null when there is none or it can't be read. */
    public final ApiModels.ApiError apiError(Response<?> response) {
        try {
            if (response.errorBody() != null) return new Gson().fromJson(response.errorBody().string(), ApiModels.ApiError.class);
        } catch (Exception ignored) { }
        return null;
    }
}
