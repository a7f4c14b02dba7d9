package unnamed;

/** Stands for camera-pipe's CameraPipe.CameraMetadataConfig (camera-pipe is not served), which CameraConfig creates under a kind of the copies. */
public final class MetadataConfig {
    public final byte kind;

    public MetadataConfig(byte kind) {
        this.kind = kind;
    }
}
