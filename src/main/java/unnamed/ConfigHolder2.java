/*
 * Holds a single Config reference, fixed once at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final Config config;

    public ConfigHolder2(Config config, int i) {
        this.config = config;
    }
}
