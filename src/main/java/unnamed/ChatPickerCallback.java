package unnamed;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.Collections;
import java.util.List;

/** The chat as a gift sheet's room: no room and no seats, the peer is the one recipient; a sent gift reloads the chat. */
public final class ChatPickerCallback implements RoomContext {
    public final Chat_Activity chat;

    public ChatPickerCallback(Chat_Activity chat) {
        this.chat = chat;
    }

    @Override
    public String contextType() {
        return "CHAT";
    }

    @Override
    public String roomId() {
        return null;
    }

    @Override
    public List seats() {
        return Collections.emptyList();
    }

    @Override
    public RoomModels.RoomOwner owner() {
        RoomModels.RoomOwner peer = new RoomModels.RoomOwner();
        peer.id = chat.peerUserId;
        peer.name = chat.peerNameView.getText().toString().trim();
        peer.avatarUrl = chat.peerAvatarUrl;
        return peer;
    }

    @Override
    public void publish(ChatMessage message) {
        if (!chat.isFinishing()) chat.refreshMessages();
    }
}
