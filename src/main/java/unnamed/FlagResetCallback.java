package unnamed;

import retrofit2.Response;

public final class FlagResetCallback implements ResponseCallback {
    @Override
    public final void onResponse(ApiCall call, Response response) {
    }

    @Override
    public final void onFailure(ApiCall call, Throwable throwable) {
        // Any failed call turns the flag off. A successful response leaves it unchanged.
        FeatureFlags.enabled = false;
    }
}
