package unnamed;

/** Stands for okio's hex digit table. */
public final class HexChars {
    public static final char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private HexChars() {
    }
}
