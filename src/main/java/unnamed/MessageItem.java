package unnamed;

/** One row of the live chat list: the sender's id (null for system rows) and the message. */
public final class MessageItem {
    public final String id;
    public final ChatMessage message;

    public MessageItem(String id, ChatMessage message) {
        this.id = id;
        this.message = message;
    }
}
