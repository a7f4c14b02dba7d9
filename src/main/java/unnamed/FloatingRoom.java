package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/** The live room screen that stays open while the user is elsewhere in the app. */
public abstract class FloatingRoom {
    public static WeakReference<Activity> activity;
    public static String roomId;
    /** A room switch waiting for the open screen to close; null when none. */
    public static Object pending;

    /**
     * Brings the open room screen back instead of starting another one. A null room id matches
     * any open room. False when no such screen is open.
     */
    public static boolean resume(Context context, String wantedRoomId) {
        Activity open = activity != null ? activity.get() : null;
        if (open == null || open.isFinishing() || roomId == null) return false;
        if (wantedRoomId != null && !wantedRoomId.equals(roomId)) return false;
        Intent intent = new Intent(context, open.getClass());
        intent.putExtra("room_id", roomId);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
        return true;
    }
}
