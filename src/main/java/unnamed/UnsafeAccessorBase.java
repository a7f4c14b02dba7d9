/*
 * Abstract base for reading and writing boolean, float and double fields of an object by raw
 * offset through the held Unsafe; each subclass supplies the access itself.
 */
package unnamed;

import sun.misc.Unsafe;

/** Stands for protobuf-lite's UnsafeUtil.MemoryAccessor (private there): typed field access through Unsafe. */
public abstract class UnsafeAccessorBase {
    public final Unsafe unsafe;
    public final byte tag;

    public UnsafeAccessorBase(Unsafe unsafe, byte tag) {
        this.unsafe = unsafe;
        this.tag = tag;
    }

    /**
     * Getters take the offset before the target and setters the target before the offset, so
     * callers must keep that order.
     */
    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract float getFloat(long offset, Object target);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract double getDouble(long offset, Object target);

    public abstract void putDouble(Object target, long offset, double value);
}
