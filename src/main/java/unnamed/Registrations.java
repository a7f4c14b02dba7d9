package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class Registrations {
    private Registrations() {}

    public static Object register(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object wrap(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object wrapEntry(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object withIndex(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object withEntryIndex(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
