package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

/**
 * A row of the block list: the blocked user, and which of the two lists named them (the chat's
 * own block list, or the room API's).
 */
public final class BlockedUserItem {
    public final RoomModels.BlockedUser user;
    public boolean blockedHere;
    public boolean blockedRemotely;

    public BlockedUserItem(RoomModels.BlockedUser user) {
        this.user = user;
    }
}
