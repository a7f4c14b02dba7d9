package unnamed;

import retrofit2.Response;

/**
 * Ignores both success and failure, for calls whose outcome needs no handling.
 */
public final class NoOpResponseCallback implements ResponseCallback {
    @Override
    public final void onFailure(ApiCall apiCall, Throwable throwable) {
    }

    @Override
    public final void onResponse(ApiCall apiCall, Response apiResponse) {
    }
}
