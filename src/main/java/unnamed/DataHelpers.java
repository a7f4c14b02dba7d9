package unnamed;

// Stands for kotlin's string-template concatenation: a text, an int and a closing char.
public final class DataHelpers {
    private DataHelpers() {}

    public static String join(String text, int value, char close) {
        return text + value + close;
    }
}
