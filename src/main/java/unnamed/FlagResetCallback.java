/*
 * Retrofit callback that leaves state unchanged on any response, HTTP errors included, and turns
 * FeatureFlags.enabled off when the call fails.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FlagResetCallback implements Callback {
    @Override
    public final void onResponse(Call call, Response response) {
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        FeatureFlags.enabled = false;
    }
}
