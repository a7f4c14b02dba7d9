package unnamed;

/** Stands for camera-pipe's RequestMetadata, the request a capture result or failure belongs to. */
public interface FrameParams {
}
