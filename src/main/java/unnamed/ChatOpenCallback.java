/*
 * Applies the server's open-conversation reply to Chat_Activity. It stores the conversation id and
 * fee, refreshes the peer's active status, loads the first messages and marks the conversation
 * read.
 */
package unnamed;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The opened conversation: its id, fee, peer and first messages, which are then marked read. */
public final class ChatOpenCallback implements ChatRepository.Result<ApiModels.ChatOpenResponse> {
    public final Chat_Activity activity;

    public ChatOpenCallback(Chat_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModels.ChatOpenResponse resp) {
        Chat_Activity a = activity;
        // A reply that arrives after the screen has started finishing changes nothing.
        if (a.isFinishing()) return;
        a.cursorId = resp.conversationId;
        a.chatFee = resp.fee;
        if (resp.peer != null) {
            a.lastSeenAt = resp.peer.lastActiveAt;
            a.updateActiveStatus();
        }
        if (resp.messages != null) a.updateMessages(resp.messages.messages, true);
        // Marking read runs after the messages load, and only once an id is known; it is called
        // with no result listener.
        if (a.cursorId != null) a.chatRepository.markRead(a.cursorId, null);
    }

    @Override
    public void onError(String message) {
        if (!activity.isFinishing()) activity.showError(message);
    }
}
