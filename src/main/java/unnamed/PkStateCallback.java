/*
 * Hands the match from an accepted pk/state reply to the screen's onPkMatch, passing a null match
 * on as it is. Every other outcome, failures included, changes nothing.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of pk/state: the room's current match (null when none) goes to the screen. */
public final class PkStateCallback implements Callback<PkModels.StateResponse> {
    public final LiveStreaming activity;

    public PkStateCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<PkModels.StateResponse> call, Response<PkModels.StateResponse> response) {
        PkModels.StateResponse body = response.body();
        // A closing screen, a non-2xx status, a missing body or success false each drop the
        // answer, so the PK view the screen already has stays as it is.
        if (activity.isClosing() || !response.isSuccessful() || body == null || !body.success) return;
        activity.onPkMatch(body.match);
    }

    @Override
    public final void onFailure(Call<PkModels.StateResponse> call, Throwable t) {
    }
}
