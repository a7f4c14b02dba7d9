/*
 * Handles the write-permission result. A grant goes straight to the activity's save, while a
 * refusal shows the same failure toast that a failed save shows.
 */
package unnamed;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.calbetro.probasilive.activity.MediaViewActivity;

/** The media viewer's save: a granted write permission starts it; onSaved tells how it went. */
public final class SaveResultCallback implements ActivityResultCallback<Boolean> {
    public final MediaViewActivity activity;

    public SaveResultCallback(MediaViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals also counts a null result as a refusal.
        if (Boolean.TRUE.equals(granted)) activity.saveMedia();
        else Toast.makeText(activity, activity.getString(StringResources.chat_media_save_failed), Toast.LENGTH_SHORT).show();
    }

    public void onSaved(boolean saved) {
        // The save can end after the user has left the viewer, so the toast is skipped for a
        // finishing or destroyed activity.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Toast.makeText(activity, activity.getString(saved ? StringResources.chat_media_saved : StringResources.chat_media_save_failed),
                Toast.LENGTH_SHORT).show();
    }
}
