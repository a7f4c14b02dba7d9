package unnamed;

// The stream state before the stream starts: one shared instance.
public final class StreamStateIdle extends StreamStatus {
    public static final StreamStateIdle INSTANCE = new StreamStateIdle();
}
