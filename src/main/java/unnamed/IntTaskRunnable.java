/*
 * Shows an audio engine error code as a toast in the voice room, unless the room is finishing.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** Kind 10: an audio engine error the voice room passes on to the user. */
public final class IntTaskRunnable implements Runnable {
    public final Object owner;
    public final int value;
    public final byte kind;

    public IntTaskRunnable(Object owner, int value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner must be a VoiceRoomRtcHandler, or this cast throws ClassCastException.
        Voice_room_Activity activity = ((VoiceRoomRtcHandler) owner).activity;
        if (!activity.isFinishing()) {
            // The code is shown unchanged: a value of 5 reads "Audio error: 5".
            Toast.makeText(activity, "Audio error: " + value, Toast.LENGTH_SHORT).show();
        }
    }
}
