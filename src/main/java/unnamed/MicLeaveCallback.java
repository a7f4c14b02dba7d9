/*
 * Handles the reply to a leave-mic request for Voice_room_Activity. A successful reply with data
 * replaces roomData, resets the seat's last local update time to 0 and redraws the seats; success
 * without data reloads room details instead. Both success paths broadcast a sync_seats message.
 * Any other reply reloads details without broadcasting, and a network failure only shows a toast.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

/**
 * Callback handler for mic leave operation.
 */
public final class MicLeaveCallback implements Callback {
	public final Voice_room_Activity activity;
	public final MicSeat micSeat;

	public MicLeaveCallback(Voice_room_Activity activity, MicSeat micSeat) {
		this.activity = activity;
		this.micSeat = micSeat;
	}

	@Override
	public final void onResponse(Call call, Response response) {
		if (response.isSuccessful() && response.body() != null) {
			VoiceRoomResponse res = (VoiceRoomResponse) response.body();
			if (res.success) {
				if (res.data != null) {
					activity.roomData = res.data;
					micSeat.setLastLocalUpdateTime(0L);
					activity.refreshSeats();
				} else {
					activity.loadVoiceRoomDetails();
				}
				activity.broadcastMessage("{\"type\": \"sync_seats\"}");
				return;
			}
		}
		activity.loadVoiceRoomDetails();
	}

	@Override
	public final void onFailure(Call call, Throwable t) {
		Toast.makeText(activity, "Error leaving mic", Toast.LENGTH_SHORT).show();
	}
}
