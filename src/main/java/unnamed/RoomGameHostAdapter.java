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
        if (this.activity.chatController != null) {
            // A null key is sent as an empty string, and nothing is sent while chatController is
            // null.
            this.activity.chatController.sendSignal("GAME", key != null ? key : "");
        }
    }

    @Override
    public boolean canControlGame() {
        // True for the room's creator or while hostAdminMode is set.
        return this.activity.createdRoom || this.activity.hostAdminMode;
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
