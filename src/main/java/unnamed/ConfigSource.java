package unnamed;

/**
 * Stands for camera-core's CameraConfig as the camera copies read it: a config prepared once,
 * whose two flags are read with a fallback value.
 */
public interface ConfigSource {
    ConfigOption ENABLED_OPTION = new ConfigOption();
    ConfigOption WRITABLE_OPTION = new ConfigOption();

    void prepare();

    Object getOption(ConfigOption option, Object fallback);
}
