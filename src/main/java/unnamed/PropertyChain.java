package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class PropertyChain {
    private PropertyChain() {}

    public static Object build(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object tagged(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }

    public static Object append(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
