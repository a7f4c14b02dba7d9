package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class EncoderDescriptors {
    private EncoderDescriptors() {}

    public static Object attach(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object attachNested(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object finish(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object withNestedTag(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object withTag(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
