/*
 * Carries the seat and the wanted mute state into the server's answer, so the seat changes only
 * after a successful reply. On a refusal or a network failure the seat keeps its old state and a
 * toast tells the owner. On success the seat's flag is set first, then the room is told, then the
 * screen is redrawn.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of a seat's mute toggle by the room's owner (ActionClickListener kind 4): once the server
 * agrees, the seat takes the new state and the room hears of it with a seat_mute_state message.
 */
public final class SeatMuteCallback implements Callback<VoiceRoomResponse> {
    public final Voice_room_Activity activity;
    public final MicSeat seat;
    /**
     * The state asked for; it is written to the seat only on success.
     */
    public final boolean muted;

    public SeatMuteCallback(Voice_room_Activity activity, MicSeat seat, boolean muted) {
        this.activity = activity;
        this.seat = seat;
        this.muted = muted;
    }

    @Override
    public final void onResponse(Call<VoiceRoomResponse> call, Response<VoiceRoomResponse> response) {
        // A non-2xx code, a missing body or success false all count as refusal, and the seat is
        // left untouched.
        if (!response.isSuccessful() || response.body() == null || !response.body().success) {
            Toast.makeText(activity, "Failed to update the seat", Toast.LENGTH_SHORT).show();
            return;
        }
        seat.setMuted(muted);
        // A JSON error only skips the broadcast; the seat's new state and the redraw below still
        // happen.
        try {
            JSONObject message = new JSONObject();
            message.put("type", "seat_mute_state");
            // MicSeat numbers seats from 1 but the message is zero-based: mic 3 goes out as
            // seat_index 2.
            message.put("seat_index", seat.getMicNumber() - 1);
            message.put("isMuted", muted);
            activity.broadcastMessage(message.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted through runOnUiThread so the redraw runs on the main thread.
        activity.runOnUiThread(new VoiceRoomUpdateTask2(activity, (byte) 0));
    }

    @Override
    public final void onFailure(Call<VoiceRoomResponse> call, Throwable t) {
        Toast.makeText(activity, "Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
