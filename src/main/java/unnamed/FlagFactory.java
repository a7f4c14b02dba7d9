package unnamed;

/** Stands for the measurement SDK's flag registry, which creates its named flags. */
public final class FlagFactory {
    public static final FlagFactory registry = new FlagFactory();
    /** The flags of the measurement SDK's own package, the one registry. */
    public static final FlagFactory defaultFlags = registry;

    public FeatureFlag createFlag(String name, boolean defaultValue) {
        return new FeatureFlag(name, defaultValue);
    }
}
