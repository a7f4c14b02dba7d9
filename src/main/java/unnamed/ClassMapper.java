package unnamed;

/** String building the callers chain on. */
public final class ClassMapper {
    private ClassMapper() {}

    /** Appends the value and its unit to the builder: ("1h ", 5, " min") gives "1h 5 min". */
    public static String joinDuration(StringBuilder head, long value, String unit) {
        return head.append(value).append(unit).toString();
    }
}
