package unnamed;

/** Stands for camera-pipe's RequestMetadata, the request a capture result or failure belongs to. */
public interface FrameParams {
    /** The streams the request goes to, each with its surface. */
    java.util.Map getStreams();
}
