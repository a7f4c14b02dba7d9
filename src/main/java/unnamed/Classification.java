/*
 * Three classification options, each holding a byte code from 0 to 2 that size() returns.
 */
package unnamed;

public enum Classification implements SizedItem {
    UNKNOWN_CLASSIFICATIONS(0),
    NO_CLASSIFICATIONS(1),
    ALL_CLASSIFICATIONS(2);

    public final byte value;
    Classification(int value) {
        this.value = (byte) value;
    }
    @Override public final int size() { return value; }
}
