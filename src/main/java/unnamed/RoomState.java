package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * The room a user profile sheet acts in (blocking, admins): the live room screen, which keeps its
 * own sets of blocked users and admins up to date.
 */
public final class RoomState {
    public final LiveStreaming info;

    public RoomState(LiveStreaming info) {
        this.info = info;
    }

    public final void setUserBlocked(String userId, boolean blocked) {
        if (blocked) info.blocked.add(userId);
        else info.blocked.remove(userId);
    }

    public final void setUserAdmin(String userId, boolean admin) {
        info.setAdmin(userId, admin);
    }
}
