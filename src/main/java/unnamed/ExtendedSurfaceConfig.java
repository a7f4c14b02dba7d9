package unnamed;

/** Stands for camera, keyset and QR internals that the copies name alike; as ByteArgTask's base it takes only a kind. */
public class ExtendedSurfaceConfig {
    public ExtendedSurfaceConfig(byte kind) {
    }
}
