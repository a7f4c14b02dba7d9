package unnamed;

// Stands for firebase-encoders' descriptor setup (map, whose work is CodecRegistry's) and protobuf's list growth rule.
public final class CommonUtils {
    private CommonUtils() {}

    /** The capacity a full list grows to: size * numerator / denominator + extra (protobuf grows by half, plus one). */
    public static int growCapacity(int size, int numerator, int denominator, int extra) {
        return size * numerator / denominator + extra;
    }
}
