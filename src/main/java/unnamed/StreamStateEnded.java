package unnamed;

// The stream state once the stream has ended.
public final class StreamStateEnded extends StreamStatus {
}
