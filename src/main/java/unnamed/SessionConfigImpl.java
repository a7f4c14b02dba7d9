package unnamed;

// Stands for camera-core's AdapterCameraInfo, the camera info a restricted camera (DelegatingSession) answers with: it holds the camera config it is restricted by.
public final class SessionConfigImpl {
    public final ConfigSource settings;

    public SessionConfigImpl(ConfigSource settings) {
        this.settings = settings;
    }
}
