package unnamed;

/** Stands for a kotlin string template that puts a number after a text. */
public final class TextFormat {
    private TextFormat() {}

    public static String withLong(long value, String prefix) {
        return prefix + value;
    }
}
