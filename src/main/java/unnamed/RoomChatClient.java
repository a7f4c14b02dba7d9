package unnamed;

/** A media channel that carries the room's chat and signals itself (the CalbeTro engine's data channel). */
public interface RoomChatClient {
    void sendMessage(String message);
}
