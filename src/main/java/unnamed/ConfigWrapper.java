/*
 * Wraps a ConfigSource in a single final field that is set once at construction.
 */
package unnamed;

public final class ConfigWrapper {
    public final ConfigSource delegate;

    public ConfigWrapper(ConfigSource configSource) {
        delegate = configSource;
    }
}
