package unnamed;

/** Stands for a library's position-index checks: the message for a position outside 0..size. */
public final class IndexChecks {
    private IndexChecks() {
    }

    public static String formatIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
