package unnamed;

/** Stands for a camera-core config option as ConfigSource reads it. */
public final class ConfigOption {
}
