package unnamed;

/** Stands for the measurement SDK's flag registry, which creates its named flags. */
public final class FlagFactory {
    public static final FlagFactory registry = new FlagFactory();

    public FeatureFlag createFlag(String name, boolean defaultValue) {
        return new FeatureFlag(name, defaultValue);
    }
}
