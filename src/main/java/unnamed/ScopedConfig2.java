/*
 * Wraps an InfoProvider for a ConfigSource: capability and feature checks go to the inherited
 * delegate, getOwner returns the wrapped provider, and the constructor prepares the source before
 * it reads the enabled and writable options.
 */
package unnamed;

public final class ScopedConfig2 extends ForwardingInfoProvider {
    public final ConfigSource settings;
    public final InfoProvider owner;

    public ScopedConfig2(InfoProvider configurable, ConfigSource source) {
        super(configurable);
        this.owner = configurable;
        this.settings = source;
        source.prepare();

        // the flags are read, but their values are not kept
        ConfigOption enabledOption = ConfigSource.ENABLED_OPTION;
        // Each read below casts to Boolean and calls getClass, so a null or non-Boolean option
        // result throws during construction.
        Boolean fallback = Boolean.FALSE;
        ((Boolean) source.getOption(enabledOption, fallback)).getClass();
        ((Boolean) source.getOption(ConfigSource.WRITABLE_OPTION, fallback)).getClass();
    }

    @Override
    public final boolean isCapabilityAvailable() {
        return delegate.isCapabilityAvailable();
    }

    @Override
    public final boolean isFeatureEnabled() {
        return delegate.isFeatureEnabled();
    }

    @Override
    public final InfoProvider getOwner() {
        return this.owner;
    }
}
