package unnamed;

/** Stands for the measurement SDK's phenotype flag: a name with its default value. */
public final class FeatureFlag {
    public final String name;
    public final Object defaultValue;

    public FeatureFlag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
