/*
 * Retrofit callback that ends each request for a LiveStreaming screen with a single toast.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.PkModels;

/**
 * Callback that shows the server's message, or a generic error,
 * once a request completes or fails.
 */
public final class LiveStreamingCallback implements Callback {
    public final LiveStreaming activity;

    public LiveStreamingCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LiveStreaming a = activity;
        // Nothing is shown once the activity is finishing.
        if (a.isFinishing()) return;
        // Despite its name, this holds the body of a successful response. A non-2xx response, a
        // null body or a null message all fall back to the generic string, and the body must be a
        // SimpleResponse or the cast fails.
        PkModels.SimpleResponse errorBody = response.isSuccessful()
                ? (PkModels.SimpleResponse) response.body()
                : null;
        String message = errorBody != null && errorBody.message != null
                ? errorBody.message
                : a.getString(StringResources.something_went_wrong);
        a.toast(message);
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        LiveStreaming a = activity;
        if (a.isFinishing()) return;
        a.toast(a.getString(StringResources.something_went_wrong));
    }
}
