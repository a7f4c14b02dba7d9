package unnamed;

public abstract class Checks2 {
    /**
     * Reports through ErrorLog only when z is false.
     */
    public static void checkArgument(String s, boolean z) {
        if (z) {
        } else {
            ErrorLog.reportInvalidArgument(s);
        }
    }

    /**
     * A negative i gets the "must not be negative" text; any other i is reported as exceeding size
     * i2.
     */
    public static String checkIndexMessage(int i, int i2, String str) {
        return i < 0 ? LenientFormatter.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i)) : LenientFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    }
}
