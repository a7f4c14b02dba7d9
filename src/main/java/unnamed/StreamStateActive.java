package unnamed;

// The stream state while the stream runs.
public final class StreamStateActive extends StreamStatus {
}
