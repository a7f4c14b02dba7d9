package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The answer to a request whose result nobody waits for (a task event): a failure is only logged. */
public final class ErrorCallback implements Callback {
    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) Log.w("AnalyticsTracker", "event not recorded: " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w("AnalyticsTracker", "event not sent", t);
    }
}
