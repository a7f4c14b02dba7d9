package unnamed;

/** Told of each chat line the room's chat list takes in, with the sender's id when it came from another client. */
public interface ChatMessageListener {
    void onMessage(ChatMessage message, String senderId);
}
