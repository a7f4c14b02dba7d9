package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The voice room's answer to taking a free seat: the room comes back with the seat taken, the
 * others are told to sync their seats, and the caller's next step runs. A refusal (seat taken,
 * locked) shows the server's message.
 */
public final class VoiceSeatCallback implements Callback<VoiceRoomResponse> {
    public final Voice_room_Activity activity;
    public final Runnable onComplete;

    public VoiceSeatCallback(Voice_room_Activity activity, Runnable onComplete) {
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public void onResponse(Call<VoiceRoomResponse> call, Response<VoiceRoomResponse> response) {
        VoiceRoomResponse body = response.body();
        if (!response.isSuccessful() || body == null || !body.success) {
            String msg = body != null && body.message != null ? body.message : "Could not take the seat";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            activity.loadVoiceRoomDetails();
            return;
        }
        if (body.data != null) {
            activity.roomData = body.data;
            activity.refreshSeats();
        }
        activity.broadcastMessage("{\"type\": \"sync_seats\"}");
        onComplete.run();
    }

    @Override
    public void onFailure(Call<VoiceRoomResponse> call, Throwable t) {
        Toast.makeText(activity, "Network error", Toast.LENGTH_SHORT).show();
    }
}
