package unnamed;

/** Stands for the library enum (unboxed by R8 to its ordinal plus one) that ParcelableStatus keeps its mode in: the numbers run from 0 in order, so a number's code is the number plus one. */
public final class StatusModes {
    private StatusModes() {}

    public static int toCode(int number) {
        return number + 1;
    }
}
