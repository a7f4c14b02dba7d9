package unnamed;

/** Stands for camera, keyset and QR internals that the copies name alike; as ByteArgTask's base it takes only a kind. */
public class ExtendedSurfaceConfig {
    /** As camera-core's ImagePipeline (FrameQueueController's): its capture node. */
    public Object processor;

    public ExtendedSurfaceConfig(byte kind) {
    }
}
