package unnamed;

/** The open live screen's event hook: LiveStreaming sets it on create and clears it on destroy if still its own. */
public final class LiveEvents {
    public static LiveStreamListener listener;

    private LiveEvents() {
    }
}
