package unnamed;

/** String-building helpers. */
public final class StringUtils2 {
    private StringUtils2() {}

    /** The error a sorted map copy throws for an entry of another map that isn't one of its own (ArrayMap2). */
    public static ClassCastException castError(Object entry) {
        return new ClassCastException(String.valueOf(entry));
    }

    /** Appends the separator and then the tail to the builder: "head" + sep + tail. */
    public static String join(String separator, String tail, StringBuilder head) {
        head.append(separator);
        head.append(tail);
        return head.toString();
    }

    /** The count between prefix and suffix: wrapCount(12, " (", ")") gives " (12)". */
    public static String wrapCount(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }

    /** Appends the value and then the closing character: appendClosing(sb, "x", ')') gives sb + "x)". */
    public static String appendClosing(StringBuilder builder, String value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
