/*
 * Handles the reply to one user's profile lookup for LiveChatController. Success and error both
 * first drop the id from pendingLookups, so a later lookup can be started again. On success with a
 * name, the name is cached and blank sender names on that user's messages are filled in.
 */
package unnamed;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class ProfileFetchCallback implements UserRepository.Result {

    public final LiveChatController owner;
    public final String userId;

    public ProfileFetchCallback(LiveChatController owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiModels.MeResponse meResponse = (ApiModels.MeResponse) obj;

        LiveChatController liveChatController = this.owner;
        // The id is removed before any null check, so a reply without a profile still ends the
        // pending state.
        liveChatController.pendingLookups.remove(this.userId);

        ApiModels.Profile profile = meResponse.profile;
        if (profile != null) {
            String str = profile.name;
            if (str != null) {
                liveChatController.nameCache.put(this.userId, str);
                MessageAdapter messageAdapter = liveChatController.messageAdapter;
                String str2 = meResponse.profile.name;
                for (int i = 0; i < messageAdapter.items.size(); i++) {
                    MessageItem messageItem = messageAdapter.items.get(i);
                    if (this.userId.equals(messageItem.id)) {
                        ChatMessage chatMessage = messageItem.message;
                        // Sender names already set are kept. Only null or empty names are
                        // replaced, and each changed row is redrawn on its own.
                        if (chatMessage.senderName == null || chatMessage.senderName.isEmpty()) {
                            chatMessage.senderName = str2;
                            messageAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError(String str) {
        this.owner.pendingLookups.remove(this.userId);
    }
}
