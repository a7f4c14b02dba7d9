package unnamed;

/** Stands for camera-pipe's CameraPipe.CameraBackendConfig (camera-pipe is not served), which CameraConfig creates under a kind of the copies. */
public final class BackendConfig {
    public final byte kind;

    public BackendConfig(byte kind) {
        this.kind = kind;
    }
}
