/*
 * Handles the server's answer to changing a voice room's announcement. Only a successful HTTP
 * answer whose body reports success updates state. That state is the activity's announcement, the
 * room data's copy when room data exists, and the label-prefixed text view, after which the dialog
 * closes. Every other answer, and any transport failure, leaves the dialog open and shows a toast.
 */
package unnamed;

import android.app.Dialog;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the room announcement's update (MultiActionClickListener kind 20): on success the room
 * holds and shows the new text and the dialog closes; otherwise it stays open.
 */
public final class AnnouncementCallback implements Callback {
    public final Voice_room_Activity activity;
    public final String announcement;
    public final Dialog dialog;

    public AnnouncementCallback(Voice_room_Activity activity, String announcement, Dialog dialog) {
        this.activity = activity;
        this.announcement = announcement;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // A transport failure shows the throwable's message, and the dialog stays open.
        Toast.makeText(activity, "Error: " + th.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        Voice_room_Activity a = activity;
        // Three checks run in order: an HTTP 2xx status, a non-null body, and the body's success
        // flag. For example, a 200 answer with success false falls through to the failure toast.
        if (apiResponse.isSuccessful() && apiResponse.body() != null && ((VoiceRoomResponse) apiResponse.body()).success) {
            a.announcement = announcement;
            if (a.roomData != null) a.roomData.announcement = announcement;
            // The text shows as the localised label, a colon and a newline, then the new
            // announcement.
            if (a.announcementText != null) a.announcementText.setText(a.getString(StringResources.announcement) + ":\n" + announcement);
            dialog.dismiss();
            Toast.makeText(a, "Announcement updated successfully!", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(a, "Failed to update announcement", Toast.LENGTH_SHORT).show();
    }
}
