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

    /** The grown capacity of a list's array: size * mul / div + add, e.g. (10, 3, 2, 1) gives 16. */
    public static int growCapacity(int size, int mul, int div, int add) {
        return size * mul / div + add;
    }
}
