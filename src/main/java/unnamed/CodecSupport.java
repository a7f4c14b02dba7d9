package unnamed;

// Stands for firebase-encoders' descriptor setup under the names its encoders call here; the work is CodecRegistry's.
public final class CodecSupport {
    private CodecSupport() {}

    public static Object bind(Class<?> type, Object value) {
        return CodecRegistry.property(type, value);
    }
}
