package unnamed;

/** The session config that ConcurrentCameraResolver keeps under its lock before it resolves camera pairs; nothing else is asked of it. */
public final class CameraSessionConfig {
}
