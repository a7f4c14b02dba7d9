package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class TagSupport {
    private TagSupport() {}

    public static Object register(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object withTag(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
