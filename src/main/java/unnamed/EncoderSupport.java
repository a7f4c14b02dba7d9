package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class EncoderSupport {
    private EncoderSupport() {}

    public static Object complete(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object describeField(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object describeNumber(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object tag(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object tagField(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object tagNumber(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
