package unnamed;

import java.lang.ref.Reference;

/** The room on screen now: the screen's reference, and the room id and name shown for it. */
public final class CurrentRoom {
    public static Reference<?> activityRef;
    public static String roomId;
    public static String roomName;

    private CurrentRoom() {
    }
}
