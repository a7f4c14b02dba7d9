package unnamed;

/** A media channel error, with the text the listener shows. */
public final class RoomErrorEvent implements MediaChannelEvent {
    public final String message;
    public final byte kind;

    public RoomErrorEvent(String message, byte kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void deliverTo(MediaChannelListener listener) {
        listener.onError(message);
    }
}
