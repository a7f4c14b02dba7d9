package unnamed;

/** String-building helpers. */
public final class StringUtils2 {
    private StringUtils2() {}

    /** Appends the separator and then the tail to the builder: "head" + sep + tail. */
    public static String join(String separator, String tail, StringBuilder head) {
        head.append(separator);
        head.append(tail);
        return head.toString();
    }
}
