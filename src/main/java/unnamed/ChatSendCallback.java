/*
 * Receives the result of sending a chat message for Chat_Activity. Both outcomes clear the send
 * flag and stop if the activity is finishing. A failure restores the typed text and shows the
 * error. A success stores the conversation id. When a message comes back, it appends a time
 * separator if one is needed, then the message with the user's avatar, and notifies the adapter
 * after each insert.
 */
package unnamed;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayList;
import java.util.Date;

public final class ChatSendCallback implements ChatRepository.Result {
    public final Chat_Activity activity;
    public final String content;

    public ChatSendCallback(Chat_Activity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final void onError(String msg) {
        Chat_Activity activity = this.activity;
        // Cleared before the finishing check, so the flag resets even when the screen is going
        // away.
        activity.sendInProgress = false;
        if (activity.isFinishing()) {
            return;
        }
        // The unsent content goes back into the input so it can be retried without retyping.
        activity.messageInput.setText(this.content);
        activity.showError(msg);
    }

    @Override
    public final void onSuccess(Object o) {
        ApiModels.SendMessageResponse body = (ApiModels.SendMessageResponse) o;
        Chat_Activity activity = this.activity;
        activity.sendInProgress = false;
        if (!activity.isFinishing()) {
            activity.cursorId = body.conversationId;
            if (body.message != null) {
                // Timestamp of the newest entry that is not a time separator
                ArrayList items = activity.messageAdapter.items;
                String lastMsgTime = null;
                // Walks backward from the end. If the list is empty or holds only separators,
                // lastMsgTime stays null and a separator is added.
                for (int i = items.size() - 1; i >= 0; i--) {
                    ChatListRow item = (ChatListRow) items.get(i);
                    if (!item.dayHeader) {
                        lastMsgTime = item.createdAt;
                        break;
                    }
                }
                String serverTs = body.message.createdAt;
                Date lastMsgDate = TimeFormatter.parse(lastMsgTime);
                Date serverDate = TimeFormatter.parse(serverTs);
                // A time separator goes in when either time is unknown or ten minutes have passed
                if (lastMsgDate == null || serverDate == null || serverDate.getTime() - lastMsgDate.getTime() >= 600000L) {
                    MultiTypeAdapter adapter = activity.messageAdapter;
                    ChatListRow separator = new ChatListRow(null, "", false, null, body.message.createdAt, true, null, null, false);
                    ArrayList separatorItems = adapter.items;
                    separatorItems.add(separator);
                    adapter.notifyItemInserted(separatorItems.size() - 1);
                }
                MultiTypeAdapter adapter = activity.messageAdapter;
                ApiModels.ChatLine message = body.message;
                ChatListRow chatMessage = new ChatListRow(message.id, message.text, true, activity.myAvatarUrl, message.createdAt, false, null, null, false);
                ArrayList messageItems = adapter.items;
                messageItems.add(chatMessage);
                adapter.notifyItemInserted(messageItems.size() - 1);
                activity.lastMessageId = body.message.id;
                activity.updateEmptyView();
                activity.scrollToBottom();
            }
        }
    }
}
