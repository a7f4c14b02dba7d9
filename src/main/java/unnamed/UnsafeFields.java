package unnamed;

/** Stands for protobuf-lite's UnsafeUtil object access: the reference held in a message's field at an offset. */
public final class UnsafeFields {
    private UnsafeFields() {
    }

    public static Object getObject(long offset, Object target) {
        return UnsafeSupport.UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UnsafeSupport.UNSAFE.putObject(target, offset, value);
    }
}
