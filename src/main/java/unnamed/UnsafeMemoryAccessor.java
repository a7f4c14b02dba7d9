/*
 * Reads and writes floats, doubles and booleans at raw offsets in an object through
 * sun.misc.Unsafe. Floats and doubles travel as their int and long bit patterns, while booleans go
 * through UnsafeSupport helpers chosen by UnsafeSupport.bigEndian. Every method has the same code
 * in its variant 0 and default branches, so variant does not change behavior here.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
    public final byte variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte variant) {
        // The base class receives 3 whatever variant is given.
        super(unsafe, (byte) 3);
        this.variant = variant;
    }

    @Override // unnamed.UnsafeAccessorBase
    public final void putFloat(Object target, long offset, float value) {
        switch (this.variant) {
            case 0:
                // floatToIntBits maps every NaN to one canonical pattern, so NaN payload bits are
                // not kept; 1.0f is stored as 0x3F800000.
                this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
            default:
                this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
                return;
        }
    }

    @Override // unnamed.UnsafeAccessorBase
    public final void putDouble(Object target, long offset, double value) {
        switch (this.variant) {
            case 0:
                // Likewise doubleToLongBits folds all NaNs into one value; other doubles come back
                // exactly through getDouble.
                this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
                return;
            default:
                this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
                return;
        }
    }

    @Override // unnamed.UnsafeAccessorBase
    public final double getDouble(long offset, Object target) {
        switch (this.variant) {
            case 0:
                return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(target, offset));
        }
    }

    @Override // unnamed.UnsafeAccessorBase
    public final boolean getBoolean(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // The byte-order flag picks which helper reads the boolean; putBoolean makes the
                // same choice when writing.
                if (UnsafeSupport.bigEndian) {
                    return UnsafeSupport.getBooleanBigEndian(offset, target);
                }
                return UnsafeSupport.getBooleanLittleEndian(offset, target);
            default:
                if (UnsafeSupport.bigEndian) {
                    return UnsafeSupport.getBooleanBigEndian(offset, target);
                }
                return UnsafeSupport.getBooleanLittleEndian(offset, target);
        }
    }

    @Override // unnamed.UnsafeAccessorBase
    public final float getFloat(long offset, Object target) {
        switch (this.variant) {
            case 0:
                // Reads the int at offset and reinterprets its bits, the inverse of putFloat.
                return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(target, offset));
        }
    }

    @Override // unnamed.UnsafeAccessorBase
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (this.variant) {
            case 0:
                if (UnsafeSupport.bigEndian) {
                    UnsafeSupport.putBooleanBigEndian(target, offset, value);
                    return;
                } else {
                    UnsafeSupport.putBooleanLittleEndian(target, offset, value);
                    return;
                }
            default:
                if (UnsafeSupport.bigEndian) {
                    UnsafeSupport.putBooleanBigEndian(target, offset, value);
                    return;
                } else {
                    UnsafeSupport.putBooleanLittleEndian(target, offset, value);
                    return;
                }
        }
    }
}
