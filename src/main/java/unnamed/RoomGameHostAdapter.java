/*
 * Adapts a live streaming activity to a game launcher's host interface: it reads room id, PK state
 * and host or admin rights from the activity, and sends game signals through its chat.
 */
package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.games.GameLauncher;

public final class RoomGameHostAdapter implements GameLauncher.RoomGameHost {
    public final LiveStreaming activity;

    public RoomGameHostAdapter(LiveStreaming liveStreaming) {
        this.activity = liveStreaming;
    }

    @Override
    public void broadcastGame(final String key) {
        // When the activity has no chat the broadcast is silently dropped; a null key is sent as
        // an empty string.
        if (this.activity.chat != null) {
            this.activity.chat.sendSignal("GAME", key != null ? key : "");
        }
    }

    @Override
    public boolean canControlGame() {
        // True for the room's host (its creator) or an admin.
        return this.activity.isHost || this.activity.isAdmin;
    }

    @Override
    public boolean pkActive() {
        return this.activity.pkActive;
    }

    @Override
    public String roomId() {
        return this.activity.roomId;
    }
}
