package unnamed;

import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * Polls the chat unread count while the main screen is resumed and shows it on the badge; posted by
 * onResume, removed by onPause, and posted again after each poll.
 */
public final class ResumeTask implements Runnable {
    public static final long POLL_MS = 15_000L;
    public final MainActivity activity;

    public ResumeTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.chatRepository.unread(new ChatRepository.Result<ApiModels.UnreadResponse>() {
            @Override
            public void onSuccess(ApiModels.UnreadResponse data) {
                if (activity.isFinishing() || activity.isDestroyed()) return;
                activity.lastChatUnreadCount = activity.chatUnreadCount;
                activity.chatUnreadCount = data.unread;
                activity.updateChatBadge(data.unread);
            }

            @Override
            public void onError(String message) {
                // The badge keeps its last count until a poll succeeds.
            }
        });
        activity.handler.removeCallbacks(this);
        activity.handler.postDelayed(this, POLL_MS);
    }
}
