package unnamed;

/**
 * Ignores both the response and the failure, for calls whose outcome is not used.
 */
public final class NoOpCallback4 implements ResponseCallback {
    @Override
    public void onFailure(ApiCall apiCall, Throwable th) {
    }

    @Override
    public void onResponse(ApiCall apiCall, retrofit2.Response apiResponse) {
    }
}
