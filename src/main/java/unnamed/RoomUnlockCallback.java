/*
 * Retrofit callback for a room unlock request. On success it marks the local room data public and
 * clears its password, broadcasts an unlocked status, closes the dialog and shows a toast. Any
 * other outcome only shows a failure toast.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomUnlockCallback implements Callback<VoiceRoomResponse> {
   public final Voice_room_Activity activity;
   public final Dialog dialog;

   public RoomUnlockCallback(Voice_room_Activity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public final void onFailure(Call<VoiceRoomResponse> call, Throwable error) {
      Toast.makeText(this.activity, "Network error. Please try again.", Toast.LENGTH_SHORT).show();
   }

   public final void onResponse(Call<VoiceRoomResponse> call, Response<VoiceRoomResponse> response) {
      Voice_room_Activity host = this.activity;
      // The body is checked for null before success is read, so a successful HTTP response with no
      // body or with success false counts as failure.
      if (response.isSuccessful() && response.body() != null && response.body().success) {
         VoiceRoomResponse.VoiceRoomData data = host.roomData;
         // If roomData is null, the broadcast still goes out.
         if (data != null) {
            data.roomType = "public";
            data.roomPassword = null;
         }

         // A JSON error is only logged, and the dialog still closes.
         try {
            JSONObject message = new JSONObject();
            message.put("type", "room_lock_status");
            message.put("is_locked", false);
            host.broadcastMessage(message.toString());
         } catch (JSONException e) {
            Log.e("VoiceRoom", "Failed to broadcast room unlock", e);
         }

         this.dialog.dismiss();
         Toast.makeText(host, "Room is now public!", Toast.LENGTH_SHORT).show();
      } else {
         Toast.makeText(host, "Failed to unlock room.", Toast.LENGTH_SHORT).show();
      }
   }
}
