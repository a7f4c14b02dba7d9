package unnamed;

import android.util.Log;

import retrofit2.Response;

/** The answer to a request whose result nobody waits for (a task event): a failure is only logged. */
public final class ErrorCallback implements ResponseCallback {
    @Override
    public void onResponse(ApiCall call, Response response) {
        if (!response.isSuccessful()) Log.w("AnalyticsTracker", "event not recorded: " + response.code());
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        Log.w("AnalyticsTracker", "event not sent", t);
    }
}
