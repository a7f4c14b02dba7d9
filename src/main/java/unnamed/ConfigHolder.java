package unnamed;

/**
 * Holds a single ConfigDelegate and keeps no other state.
 */
public final class ConfigHolder extends ConfigBase {
    public final ConfigDelegate delegate;

    public ConfigHolder(ConfigOwner configOwner, ConfigDelegate configDelegate) {
        super();
        delegate = configDelegate;
    }
}
