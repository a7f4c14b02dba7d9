package unnamed;

/**
 * Narrows ConfigProvider to a holder exposing a TargetConfig.
 */
public interface ConfigHolder4 extends ConfigProvider {

    TargetConfig getConfig();
}
