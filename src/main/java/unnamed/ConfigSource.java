package unnamed;

/** Stands for camera-core's CameraConfig as the camera copies read it: prepared once, two flags read with a fallback. */
public interface ConfigSource {
    ConfigOption ENABLED_OPTION = new ConfigOption();
    ConfigOption WRITABLE_OPTION = new ConfigOption();
    ConfigOption SESSION_PROCESSOR_OPTION = new ConfigOption();

    void prepare();

    Object getOption(ConfigOption option, Object fallback);

    /** camera-core's getSessionProcessor(null): the config's session processor, or null. */
    default Object resolve() {
        return getOption(SESSION_PROCESSOR_OPTION, null);
    }
}
