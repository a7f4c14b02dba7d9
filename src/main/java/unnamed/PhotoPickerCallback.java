package unnamed;

/**
 * One class for several callback roles; kind picks the branch. For the media channel it is the PK
 * relay room's callback (MediaChannel.joinRelayRoom): told when the other room's host shows up on
 * the relay connection and when that connection fails.
 */
public class PhotoPickerCallback {
    public final Object target;
    public final byte kind;

    public PhotoPickerCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onRelayUserJoined(int uid) {
    }

    public void onRelayError(String message) {
    }
}
