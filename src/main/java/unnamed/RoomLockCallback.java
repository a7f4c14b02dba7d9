/*
 * Retrofit callback for a room-lock request from a Voice_room_Activity bottom sheet. Both outcomes
 * re-enable the button. Only a successful response whose body has success true updates the room
 * locally, broadcasts the lock, closes the sheet and confirms.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class RoomLockCallback implements Callback {
    public final Voice_room_Activity activity;
    public final Button button;
    public final String password;
    public final BottomSheetDialog dialog;

    public RoomLockCallback(Voice_room_Activity activity, Button button, String password, BottomSheetDialog dialog) {
        this.activity = activity;
        this.button = button;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call apiCall, Throwable t) {
        this.button.setEnabled(true);
        Toast.makeText(this.activity, "Network error. Please try again.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.button.setEnabled(true);
        // A failed HTTP status, a missing body or success false all show an error and leave the
        // sheet open.
        if (!response.isSuccessful() || response.body() == null || !((VoiceRoomResponse) response.body()).success) {
            Toast.makeText(this.activity, "Failed to lock room. Try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without loaded roomData the local update is skipped, but the lock is still broadcast.
        if (this.activity.roomData != null) {
            VoiceRoomResponse.VoiceRoomData voiceRoomData = this.activity.roomData;
            voiceRoomData.roomType = "private";
            voiceRoomData.roomPassword = this.password;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            // The lock is announced through broadcastMessage as a room_lock_status message with
            // is_locked true. The sheet is dismissed even if building that message fails, since
            // dismiss comes after the catch.
            jSONObject.put("type", "room_lock_status");
            jSONObject.put("is_locked", true);
            this.activity.broadcastMessage(jSONObject.toString());
        }
        catch (JSONException jSONException) {
            Log.e("VoiceRoom", "Failed to broadcast room lock", jSONException);
        }
        this.dialog.dismiss();
        Toast.makeText(this.activity, "Room has been locked!", Toast.LENGTH_SHORT).show();
    }
}
