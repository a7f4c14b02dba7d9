/*
 * Four shared filters whose mode byte decides which int values accept lets through. Modes 0 and 3,
 * and any other byte, accept only 2. Mode 1 accepts nothing. Mode 2 accepts every value except 3
 * and 5.
 */
package unnamed;

public final class ModeFilter {
    public final byte mode;
    public static final ModeFilter MODE_A = new ModeFilter((byte) 0);
    public static final ModeFilter MODE_B = new ModeFilter((byte) 1);
    public static final ModeFilter MODE_C = new ModeFilter((byte) 2);
    public static final ModeFilter MODE_D = new ModeFilter((byte) 3);

    public ModeFilter(byte mode) {
        this.mode = mode;
    }

    public final boolean accepts(int value) {
        switch (this.mode) {
            case 0:
                return value == 2;
            case 1:
                return false;
            case 2:
                // For example, accepts(4) is true and accepts(5) is false.
                return (value == 3 || value == 5) ? false : true;
            default:
                return value == 2;
        }
    }
}
