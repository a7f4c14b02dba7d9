package unnamed;

/** Stands for a logging library's message formatter: the text built so far. */
public final class FormatterContext {
    public final Object out;

    public FormatterContext(StringBuilder out) {
        this.out = out;
    }

    /** A value the placeholder cannot print is shown with its type and the placeholder. */
    public static void appendInvalid(StringBuilder out, Object value, String format) {
        out.append("[INVALID: format=%").append(format).append(", type=").append(value.getClass().getCanonicalName())
                .append(", value=").append(value).append(']');
    }
}
