package unnamed;

/** Stands for the camera's lazily read config pair that LazySupplier hands out (ConfigBundle's camera role, apart from the app's page config): the config a factory builds from, and the stream configs. */
public final class CameraConfigBundle {
    public final Object config;
    public final Object streamConfigs;

    public CameraConfigBundle(Object config, Object streamConfigs) {
        this.config = config;
        this.streamConfigs = streamConfigs;
    }
}
