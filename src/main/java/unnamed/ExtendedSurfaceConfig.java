package unnamed;

/**
 * Stands for several camera, keyset and QR internals that the library copies name alike; as
 * ByteArgTask's base it takes only the kind its subclass passes.
 */
public class ExtendedSurfaceConfig {
    public ExtendedSurfaceConfig(byte kind) {
    }
}
