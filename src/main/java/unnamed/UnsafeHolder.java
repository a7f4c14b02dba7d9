package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Stands for the Unsafe instance that R8's lowering of kotlinx.coroutines' atomic field updaters reads (PointerCounted, and CancellableJob and AtomicStateHelper, which named it UnsafeAccess). */
public final class UnsafeHolder {
    public static final Unsafe unsafe;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private UnsafeHolder() {}
}
