package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

// Stands for the sun.misc.Unsafe instance that atomicfu-compiled kotlinx code updates its fields through.
public final class UnsafeAccess {
    public static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeAccess() {}
}
