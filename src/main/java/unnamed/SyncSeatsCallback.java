package unnamed;

import retrofit2.Response;
import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Failures are ignored. Every response, whatever its status, triggers a sync_seats broadcast.
 */
public final class SyncSeatsCallback implements ResponseCallback {
    public final byte kind;
    public final Voice_room_Activity activity;

    public SyncSeatsCallback(Voice_room_Activity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void handleFailure(ApiCall apiCall, Throwable error) {}

    private final void handleDefaultFailure(ApiCall apiCall, Throwable error) {}

    @Override // unnamed.ResponseCallback
    public final void onFailure(ApiCall apiCall, Throwable error) {
        // Both kinds ignore failures, so no broadcast happens when a call fails.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override // unnamed.ResponseCallback
    public final void onResponse(ApiCall apiCall, Response apiResponse) {
        switch (this.kind) {
            case 0:
                int i = Voice_room_Activity.defaultSeatCount;
                this.activity.broadcastMessage("{\"type\": \"sync_seats\"}");
                return;
            default:
                int i2 = Voice_room_Activity.defaultSeatCount;
                this.activity.broadcastMessage("{\"type\": \"sync_seats\"}");
                return;
        }
    }
}
