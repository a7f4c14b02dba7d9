package unnamed;

/** Stands for kotlin's range check of a substring: start..end within a length. */
public final class Bounds {
    private Bounds() {
    }

    public static void checkRange(int start, int end, int length) {
        if (start < 0 || end > length) {
            throw new IndexOutOfBoundsException("startIndex: " + start + ", endIndex: " + end + ", size: " + length);
        }
        if (start > end) {
            throw new IllegalArgumentException("startIndex: " + start + " > endIndex: " + end);
        }
    }
}
