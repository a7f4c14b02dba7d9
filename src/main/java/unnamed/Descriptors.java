package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class Descriptors {
    private Descriptors() {}

    public static Object attach(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object register(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object withIndex(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object withTag(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
