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

    /**
     * graphics-shapes' progress check of a float mapping: every value in [0, 1), no value repeated
     * (as distances around the circle), and at most one wrap from near 1 back to near 0.
     */
    public static void validate(androidx.collection.FloatList p) {
        float prev = p.last();
        int wraps = 0;
        for (int i = 0; i < p.getSize(); i++) {
            float curr = p.get(i);
            if (curr < 0f || curr >= 1f) {
                throw new IllegalArgumentException("FloatMapping - Progress outside of range: " + p);
            }
            float d = Math.abs(curr - prev);
            if (Math.min(d, 1f - d) <= 1e-4f) {
                throw new IllegalArgumentException("FloatMapping - Progress repeats a value: " + p);
            }
            if (curr < prev && ++wraps > 1) {
                throw new IllegalArgumentException("FloatMapping - Progress wraps more than once: " + p);
            }
            prev = curr;
        }
    }
}
