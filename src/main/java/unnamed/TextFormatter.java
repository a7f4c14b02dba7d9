package unnamed;

/** Small text joins. */
public abstract class TextFormatter {
    /** The prefix, then the number: withPrefix(3, "Lv ") gives "Lv 3". */
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }
}
