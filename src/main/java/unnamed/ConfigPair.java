/*
 * Keeps a SessionHolder and a ConfigValue together in two final fields set by the constructor.
 */
package unnamed;

public final class ConfigPair {

    public final SessionHolder first;

    public final ConfigValue second;

    public ConfigPair(SessionHolder first, ConfigValue second) {
        this.first = first;
        this.second = second;
    }
}
