package unnamed;

// Stands for kotlin's string template helpers that the library copies call: a prefix followed by a number.
public final class Texts {
    private Texts() {
    }

    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
