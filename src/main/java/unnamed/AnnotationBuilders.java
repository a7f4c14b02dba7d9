package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class AnnotationBuilders {
    private AnnotationBuilders() {}

    public static Object annotate(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }

    public static Object build(Object description) {
        return CodecRegistry.keep(description);
    }

    public static Object withIndex(Object description, int tag) {
        return CodecRegistry.withNextTag(description, tag);
    }
}
