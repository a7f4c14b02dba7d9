package unnamed;

public abstract class GlobalDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        DefaultsHolder holder = DefaultsHolder.DEFAULT;
    }
}
