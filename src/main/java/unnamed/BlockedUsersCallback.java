/*
 * Fills LiveStreaming's blocked set with the user ids from the room's block-list reply, replacing
 * what it held before; an error leaves the set unchanged.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

/** The host's block list, loaded on joining: the screen's blocked set is replaced by it. */
public final class BlockedUsersCallback implements RoomCallback {
    public final LiveStreaming activity;

    public BlockedUsersCallback(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        RoomModels.BlockListResponse response = (RoomModels.BlockListResponse) data;
        // The set is cleared before the null check, so a reply with no list empties it; entries
        // without an id are skipped.
        activity.blocked.clear();
        if (response.blocked == null) return;
        for (RoomModels.BlockedUser user : response.blocked) {
            if (user.id != null) activity.blocked.add(user.id);
        }
    }

    @Override
    public final void onError(String message) {
    }
}
