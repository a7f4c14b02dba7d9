package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class s17 {
    private s17() {}

    public static Object i(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object n(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object o(Object description) {
        return CodecRegistry.keep(description);
    }
}
