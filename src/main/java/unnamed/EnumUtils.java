package unnamed;

public abstract class EnumUtils {
    /**
     * A null array throws before the wrapper is built.
     */
    public static final EnumEntries enumEntries(Enum[] entries) {
        entries.getClass();
        return new EnumEntries(entries);
    }
}
