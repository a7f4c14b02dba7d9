package unnamed;

/** Stands for a kotlin string template that puts a number between two texts. */
public final class ErrorFormatter {
    private ErrorFormatter() {}

    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
