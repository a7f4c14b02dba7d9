package unnamed;

/** String building the callers chain on. */
public final class ClassMapper {
    private ClassMapper() {}

    /** A copied listener's type check: a null element throws NullPointerException (FrameQueueController's listeners). */
    public static void checkType(Object value) {
        value.getClass();
    }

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

    /** The same ending with a string last value: "Empty{" "New" '}' gives "Empty{New}". */
    public static String finish(StringBuilder head, String value, char close) {
        return head.append(value).append(close).toString();
    }

    // firebase-encoders' descriptor properties, under the names the encoders call here (see CodecRegistry).

    /** A registrar's mapping of a message class to its field-number property (FieldChain nests them). */
    public static java.util.Map.Entry mapMessage(Class type, ArityFactory property) {
        return new java.util.AbstractMap.SimpleImmutableEntry(type, property);
    }

    /** The protobuf list copies' next capacity: size * 3 / 2 + 1 as they call it. */
    /** One step of a 31-multiplier hash chain that adds a boolean's hash. */
    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int growCapacity(int size, int multiplier, int divisor, int extra) {
        return size * multiplier / divisor + extra;
    }
}
