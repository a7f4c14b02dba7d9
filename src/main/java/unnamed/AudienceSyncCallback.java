package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * The voice room's audience sync: DispatchTask3 kind 22 takes it with the ids now seated and
 * brings the room's audience list in line with them.
 */
public final class AudienceSyncCallback {
    public final Voice_room_Activity activity;

    public AudienceSyncCallback(Voice_room_Activity activity) {
        this.activity = activity;
    }
}
