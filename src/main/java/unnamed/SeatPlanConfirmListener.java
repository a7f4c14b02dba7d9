/*
 * Closes the confirm dialog and the settings sheet at once, before any answer, then sends the new
 * mic count to purchaseMicCount. Only a successful answer updates roomData.totalMics, then
 * maxSeats, then rebuilds the seats, so the local seat state does not run ahead of the server. A
 * refusal or a network error leaves all of them as they were and only shows a toast; the user can
 * confirm again from a new dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomRequest;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The seat plan dialog's confirm button: asks the server for target mic seats (the dialog counts
 * the host's seat too, so it asked about target + 1; a plan above the host's level is paid for
 * there) and, once the server takes it, rebuilds the seats.
 */
public final class SeatPlanConfirmListener implements View.OnClickListener {
    public final Voice_room_Activity activity;
    public final Dialog confirmDialog;
    /**
     * Mic seats to request, without the host's seat.
     */
    public final int target;
    public final BottomSheetDialog sheet;

    public SeatPlanConfirmListener(Voice_room_Activity activity, Dialog confirmDialog, int target, BottomSheetDialog sheet) {
        this.activity = activity;
        this.confirmDialog = confirmDialog;
        this.target = target;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        confirmDialog.dismiss();
        // The sheet is optional; a null one is skipped.
        if (sheet != null) sheet.dismiss();
        final int seats = target;
        VoiceRoomRequest request = new VoiceRoomRequest();
        // roomData's id is used once room data has loaded; otherwise the activity's own roomId.
        request.roomId = activity.roomData != null ? activity.roomData.roomId : activity.roomId;
        request.totalMics = String.valueOf(seats);
        activity.apiService.purchaseMicCount(request).enqueue(new Callback<VoiceRoomResponse>() {
            @Override
            public void onResponse(Call<VoiceRoomResponse> call, Response<VoiceRoomResponse> response) {
                if (!response.isSuccessful() || response.body() == null || !response.body().success) {
                    // The server's own message is preferred; without a body or a message a fixed
                    // text is shown.
                    String message = response.body() != null ? response.body().message : null;
                    Toast.makeText(activity, message != null ? message : "Failed to change the seat plan.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // totalMics is held as a string, so 8 seats are stored as "8".
                if (activity.roomData != null) activity.roomData.totalMics = String.valueOf(seats);
                activity.maxSeats = seats;
                // The seats are rebuilt only after both stored counts match the count the server
                // accepted.
                activity.setupMicSeats(seats);
            }

            @Override
            public void onFailure(Call<VoiceRoomResponse> call, Throwable t) {
                Toast.makeText(activity, "Network error. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
