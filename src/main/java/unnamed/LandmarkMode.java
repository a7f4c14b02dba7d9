/*
 * Three landmark settings, each storing its code 0, 1 or 2 as a byte that size() returns.
 */
package unnamed;

public enum LandmarkMode implements SizedItem {
    UNKNOWN_LANDMARKS(0),
    NO_LANDMARKS(1),
    ALL_LANDMARKS(2);

    public final byte value;

    LandmarkMode(int i) {
        this.value = (byte) i;
    }

    @Override // unnamed.SizedItem
    public final int size() {
        return this.value;
    }
}
