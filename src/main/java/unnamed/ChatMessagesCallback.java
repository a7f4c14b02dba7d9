/*
 * Handles the result of a chat-messages request for one Chat_Activity. When the newest message id
 * differs from the activity's lastMessageId, it plays gift animations for newer incoming gifts,
 * refreshes the list and marks it read at cursorId; otherwise it refreshes only if the read count
 * changed. It reads the activity's fields directly, so it must run where that state may be
 * touched. Errors are ignored.
 */
package unnamed;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.ChatRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.List;

public final class ChatMessagesCallback implements ChatRepository.Result {
    public final Chat_Activity activity;

    public ChatMessagesCallback(Chat_Activity activity) {
        this.activity = activity;
    }

    @Override // com.calbetro.probasilive.network.ChatRepository.Result
    public final void onSuccess(Object result) {
        // The result is cast to ChatMessagesResponse, so any other type throws ClassCastException.
        ApiModels.ChatMessagesResponse chatMessagesResponse = (ApiModels.ChatMessagesResponse) result;
        Chat_Activity chat_Activity = this.activity;
        // A finishing activity or a missing list ends handling here. An empty list leaves str null
        // and falls into the read-count branch.
        if (chat_Activity.isFinishing() || chatMessagesResponse.messages == null) {
            return;
        }
        String str = null;
        if (!chatMessagesResponse.messages.isEmpty()) {
            List<ApiModels.ChatLine> list = chatMessagesResponse.messages;
            str = list.get(list.size() - 1).id;
        }
        if (str != null && !str.equals(chat_Activity.lastMessageId)) {
            // Play gift animations from incoming messages newer than the last known one.
            playNewGifts:
            {
                if (chat_Activity.giftOverlay == null) {
                    break playNewGifts;
                }
                String lastMessageId = chat_Activity.lastMessageId;
                // With no previous id, as on a first load, no gift plays, so gifts already in the
                // history are not replayed.
                if (lastMessageId == null) {
                    break playNewGifts;
                }
                long lastId;
                try {
                    lastId = Long.parseLong(lastMessageId);
                } catch (NumberFormatException e) {
                    break playNewGifts;
                }
                // Example: lastMessageId "41" and incoming ids "40", "41", "42", where "42" is
                // another user's GIFT with an animUrl; only "42" plays. An id that is not a number
                // is skipped alone by the inner catch.
                for (ApiModels.ChatLine line : chatMessagesResponse.messages) {
                    if (line.mine || !"GIFT".equals(line.type) || line.id == null) {
                        continue;
                    }
                    if (line.animUrl == null || line.animUrl.isEmpty()) {
                        continue;
                    }
                    try {
                        if (Long.parseLong(line.id) > lastId) {
                            GiftAnimHolder giftPlayer = chat_Activity.giftOverlay;
                            String animUrl = line.animUrl;
                            String animType = line.animType;
                            if (animUrl != null && !animUrl.isEmpty()) {
                                // The resolved URL is used when the resolver returns one;
                                // otherwise the raw animUrl is used.
                                String resolvedUrl = PreviewUrlResolver.resolve(animUrl);
                                giftPlayer.play(new OverlayMedia(resolvedUrl != null ? resolvedUrl : animUrl, animType));
                            }
                        }
                    } catch (NumberFormatException e) {
                    }
                }
            }
            // The second argument is true here and false in the read-count branch, which lets
            // updateMessages tell the two refresh paths apart.
            chat_Activity.updateMessages(chatMessagesResponse.messages, true);
            if (chat_Activity.cursorId == null) {
                return;
            }
            chat_Activity.chatRepository.markRead(chat_Activity.cursorId, null);
        } else if (Chat_Activity.countReadMessages(chatMessagesResponse.messages) == chat_Activity.readCount) {
        } else {
            // Reached only when the newest id is unchanged or missing but the count of read
            // messages differs from readCount, so an unchanged list causes no refresh.
            chat_Activity.updateMessages(chatMessagesResponse.messages, false);
        }
    }

    @Override // com.calbetro.probasilive.network.ChatRepository.Result
    public final void onError(String error) {
    }
}
