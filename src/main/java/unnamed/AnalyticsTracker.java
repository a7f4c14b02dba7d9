/*
 * Sends a tracking event for a type id and action through the app's task API, asynchronously, with
 * the reply handled by an ErrorCallback.
 */
package unnamed;

import android.content.Context;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.TaskApi;

public abstract class AnalyticsTracker {
    public static void track(Context ctx, String typeId, String action) {
        ApiClient.get(ctx.getApplicationContext()).create(TaskApi.class)
                .track(typeId, new TaskApi.TrackBody(action))
                .enqueue(new ErrorCallback());
    }
}
