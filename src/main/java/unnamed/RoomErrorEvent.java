package unnamed;

/** A media channel error, with the text the listener shows. */
public final class RoomErrorEvent implements RoomEventListener2 {
    public final String message;
    public final byte kind;

    public RoomErrorEvent(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void deliverTo(RoomEventListener3 listener) {
        listener.onError(message);
    }
}
