package unnamed;

/**
 * What a room chat hands to its screen: a tap on a user in the chat, and the room events that
 * come with the chat (signals, gifts, uploaded media for the overlay).
 */
public interface MessageAdapterConfig {
    void onUserClick(String userId);

    void onRoomStateChanged(ChatMessage message);

    void onRewardReceived(ChatMessage message);

    void onMediaUploaded(String url, String type);
}
