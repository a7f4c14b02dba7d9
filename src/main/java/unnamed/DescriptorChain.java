package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class DescriptorChain {
    private DescriptorChain() {}

    public static Object attach(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object build(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object withTag(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
