package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class ChainOps {
    private ChainOps() {}

    public static Object append(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object finish(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object link(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object wrap(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }
}
