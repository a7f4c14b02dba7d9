/*
 * Holds one shared instance whose request cache is an OptionsStore seeded with a QuirkSettings
 * built from true and two nulls.
 */
package unnamed;

public final class DefaultOptions {
    public static final QuirkSettings DEFAULT_OPTIONS;
    public static final DefaultOptions INSTANCE;
    /**
     * This initializer runs inside the constructor, which the static block calls only after
     * DEFAULT_OPTIONS is assigned. The store therefore receives the settings object and not null.
     */
    public final OptionsStore requestCache = new OptionsStore(DefaultOptions.DEFAULT_OPTIONS);

    static {
        DEFAULT_OPTIONS = new QuirkSettings(true, null, null);
        INSTANCE = new DefaultOptions();
    }
}
