/*
 * Packs a uid with an event kind so the event can be delivered later to a MediaChannelListener as
 * one callback chosen by kind.
 */
package unnamed;

/** A media channel event about one uid; kind tells which. */
public final class IntAction implements MediaChannelEvent {
    public final int uid;
    public final byte kind;

    public IntAction(int uid, byte kind) {
        this.uid = uid;
        this.kind = kind;
    }

    @Override
    public void deliverTo(MediaChannelListener listener) {
        switch (kind) {
            case 1:
                listener.onRemoteUserJoined(uid);
                return;
            case 2:
                listener.onRemoteUserOffline(uid);
                return;
            case 3:
                listener.onRemoteVideoStopped(uid);
                return;
            // Any kind other than 1, 2 or 3, including 0, is delivered as a seat join.
            default:
                listener.onSeatJoined(uid);
        }
    }
}
