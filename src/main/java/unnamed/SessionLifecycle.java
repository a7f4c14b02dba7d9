package unnamed;

// Stands in for camera-pipe's internals: a capture session's lifecycle.
public interface SessionLifecycle {
}
