package unnamed;

/** Stands for camera-core's Config.OptionPriority: how strongly a config option's value holds when configs merge. */
public enum ConfigValue {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
