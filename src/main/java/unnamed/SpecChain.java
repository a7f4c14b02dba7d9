package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class SpecChain {
    private SpecChain() {}

    public static Object complete(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object link(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object withSlot(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
