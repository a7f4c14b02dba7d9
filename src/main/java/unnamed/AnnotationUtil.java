package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class AnnotationUtil {
    private AnnotationUtil() {}

    public static Object annotate(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }
}
