package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class AdapterRegistry {
    private AdapterRegistry() {}

    public static Object register(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object bind(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object forType(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object withIndex(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object atDepth(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object limit(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
