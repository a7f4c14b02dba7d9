/*
 * Retrofit callback for a room tag change in the voice room screen. On success it copies the new
 * tag into the activity's room data, closes the bottom sheet and confirms with a toast; otherwise
 * it only shows a toast.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

public final class RoomTagUpdateCallback implements Callback {
    public final Voice_room_Activity activity;
    public final BottomSheetDialog dialog;
    public final String[] tags;

    public RoomTagUpdateCallback(Voice_room_Activity voice_room_Activity, String[] strArr, BottomSheetDialog sheetDialog) {
        this.activity = voice_room_Activity;
        this.tags = strArr;
        this.dialog = sheetDialog;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call apiCall, Throwable th) {
        Voice_room_Activity voice_room_Activity = this.activity;
        Toast.makeText(voice_room_Activity, "Error: " + th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call apiCall, Response apiResponse) {
        Voice_room_Activity voice_room_Activity = this.activity;
        // A non-2xx status, an empty body and success false all lead to the same failure toast,
        // with the sheet left open.
        if (apiResponse.isSuccessful() && apiResponse.body() != null && ((VoiceRoomResponse) apiResponse.body()).success) {
            if (voice_room_Activity.roomData != null) {
                // tags[0] is read when the response arrives, not when the callback was built; if
                // room data is null it is skipped, but the sheet still closes.
                voice_room_Activity.roomData.roomTag = this.tags[0];
            }
            this.dialog.dismiss();
            Toast.makeText(voice_room_Activity, "Room tag updated successfully!", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(voice_room_Activity, "Failed to update room tag", Toast.LENGTH_SHORT).show();
    }
}
