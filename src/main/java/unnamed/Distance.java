package unnamed;

// Stands for graphics-shapes' internal Point helpers (PointKt): a point is two floats packed in a long, as PackedFloatPair packs them.
public final class Distance {
    private Distance() {
    }

    public static float getX(long point) {
        return Float.intBitsToFloat((int) (point >> 32));
    }

    public static float getY(long point) {
        return Float.intBitsToFloat((int) point);
    }

    public static long plus(long a, long b) {
        return PackedFloatPair.pack(getX(a) + getX(b), getY(a) + getY(b));
    }

    public static long minus(long a, long b) {
        return PackedFloatPair.pack(getX(a) - getX(b), getY(a) - getY(b));
    }

    public static long times(long point, float factor) {
        return PackedFloatPair.pack(getX(point) * factor, getY(point) * factor);
    }

    public static long div(long point, float divisor) {
        return PackedFloatPair.pack(getX(point) / divisor, getY(point) / divisor);
    }

    public static float dot(long a, long b) {
        return getX(a) * getX(b) + getY(a) * getY(b);
    }

    // The unit vector of the same direction; a zero point has none.
    public static long normalize(long point) {
        float length = (float) Math.hypot(getX(point), getY(point));
        if (length <= 0.0f) {
            throw new IllegalArgumentException("Can't get the direction of a 0-length vector");
        }
        return div(point, length);
    }
}
