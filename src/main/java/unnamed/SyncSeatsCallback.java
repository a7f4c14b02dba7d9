/*
 * A Retrofit callback that asks the voice room to resync its seats once a request completes. Any
 * response, whatever its HTTP status, broadcasts a sync_seats JSON message through the activity.
 * Every kind behaves the same, and onFailure returns without doing anything.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.Voice_room_Activity;

public final class SyncSeatsCallback implements Callback {
    public final byte kind;
    public final Voice_room_Activity activity;

    public SyncSeatsCallback(Voice_room_Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void handleFailure(Call apiCall, Throwable error) {}

    private final void handleDefaultFailure(Call apiCall, Throwable error) {}

    @Override // retrofit2.Callback
    public final void onFailure(Call apiCall, Throwable error) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call apiCall, Response apiResponse) {
        switch (this.kind) {
            case 0:
                // On Android, Retrofit delivers this callback on the main thread by default, so
                // the activity is called from the UI thread.
                this.activity.broadcastMessage("{\"type\": \"sync_seats\"}");
                return;
            default:
                this.activity.broadcastMessage("{\"type\": \"sync_seats\"}");
                return;
        }
    }
}
