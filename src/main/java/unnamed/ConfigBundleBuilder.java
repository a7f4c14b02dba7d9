package unnamed;

// Stands for ML Kit's logging internals: the builder whose values a ConfigBundle takes.
public final class ConfigBundleBuilder {
    public Object pageConfig;
    public Object layoutConfig;
    public Object themeConfig;
    public Object styleConfig;
    public Object enabled;
    public Object scale;
}
