package unnamed;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.UserRepository;

/**
 * Polls the open chat every 4 s: the peer's profile (last seen), which then refreshes the messages.
 * Runs only between onResume and onPause.
 */
public final class PresenceRunnable implements Runnable {
    public final Chat_Activity activity;

    public PresenceRunnable(Chat_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Chat_Activity a = activity;
        if (a.isFinishing()) return;
        if (a.peerUserId != null && !a.peerUserId.isEmpty()) {
            new UserRepository(a).loadUserProfile(a.peerUserId, new ChatPeerProfileCallback(a));
        }
        a.mainHandler.postDelayed(this, 4000L);
    }
}
