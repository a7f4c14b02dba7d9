/*
 * Three performance modes with byte codes 0 to 2, which size() returns as an int.
 */
package unnamed;

public enum PerformanceMode2 implements SizedItem {
    UNKNOWN_PERFORMANCE(0),
    FAST(1),
    ACCURATE(2);

    public final byte value;

    PerformanceMode2(int value) {
        this.value = (byte) value;
    }
    @Override public final int size() { return value; }

}
