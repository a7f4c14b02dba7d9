/*
 * Handles the reply to ending a PK early. A refused request that carries a message is toasted. The
 * PK state is still refreshed after a refusal, and also when the body is null, as on a non-2xx
 * reply. A failed call only shows the no-internet toast and refreshes nothing.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.PkModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer of ending a PK early (pk/end): the room's PK state is read again, which shows the result. */
public final class PkEndCallback implements Callback<PkModels.SimpleResponse> {
    public final LiveStreaming activity;

    public PkEndCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<PkModels.SimpleResponse> call, Response<PkModels.SimpleResponse> response) {
        // Once the screen is closing, nothing is shown or fetched.
        if (activity.isClosing()) return;
        PkModels.SimpleResponse body = response.body();
        if (body != null && !body.success && body.message != null) activity.toast(body.message);
        activity.refreshPkState();
    }

    @Override
    public final void onFailure(Call<PkModels.SimpleResponse> call, Throwable t) {
        activity.toast(activity.getString(StringResources.no_internet));
    }
}
