package unnamed;

public abstract class StringPairConstants {
    /**
     * Shared default with STRING kind and an empty value on both sides.
     */
    public static final EntryDefaults DEFAULT_STRING_PAIR = new EntryDefaults(
            BasicValueKind.STRING,
            "",
            BasicValueKind.STRING,
            ""
    );
}
