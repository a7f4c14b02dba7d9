package unnamed;

/** String building the callers chain on. */
public final class ClassMapper {
    private ClassMapper() {}

    /** Appends the value and its unit to the builder: ("1h ", 5, " min") gives "1h 5 min". */
    public static String joinDuration(StringBuilder head, long value, String unit) {
        return head.append(value).append(unit).toString();
    }

    /** Appends the last value and the closing char: a data class's toString ending, "...height=" 5 ')' gives "...height=5)". */
    public static String finish(StringBuilder head, int value, char close) {
        return head.append(value).append(close).toString();
    }

    /** The same ending with a boolean last value: "...simulcast=" true ')' gives "...simulcast=true)". */
    public static String finish(StringBuilder head, boolean value, char close) {
        return head.append(value).append(close).toString();
    }
}
