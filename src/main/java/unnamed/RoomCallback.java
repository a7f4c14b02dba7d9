package unnamed;

/** Answer of a room call made through {@link ChatRelay}: the parsed body, or a readable error. */
public interface RoomCallback {
    void onSuccess(Object data);

    void onError(String message);
}
