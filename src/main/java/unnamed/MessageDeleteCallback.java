/*
 * Handles the answer to a message delete request. On success, the first row whose id matches is
 * removed with a single-item notify, then the empty view is updated. On error, the message is
 * shown unless the screen is finishing.
 */
package unnamed;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The answer to deleting one of my messages (FieldSink kind 8): its row leaves the list. */
public final class MessageDeleteCallback implements ChatRepository.Result<ApiModels.SimpleResponse> {
    public final Chat_Activity activity;
    public final String messageId;

    public MessageDeleteCallback(Chat_Activity activity, String messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void onSuccess(ApiModels.SimpleResponse data) {
        if (activity.isFinishing()) return;
        MultiTypeAdapter adapter = activity.messageAdapter;
        // Only ChatListRow items are compared. The loop stops at the first match, so a duplicated
        // id leaves later copies in place.
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            if (item instanceof ChatListRow && messageId.equals(((ChatListRow) item).id)) {
                adapter.items.remove(i);
                adapter.notifyItemRemoved(i);
                break;
            }
        }
        // This runs even when no row matched, so the empty view always reflects the current list.
        activity.updateEmptyView();
    }

    @Override
    public void onError(String message) {
        if (!activity.isFinishing()) activity.showError(message);
    }
}
