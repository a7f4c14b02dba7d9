/*
 * Growable short buffer: ensureCapacity reallocates to the larger of the requested size and double
 * the current length, and build copies the first position entries into a new ShortArray.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends ByteOutputBase {
    public short[] buffer;
    public int position;

    @Override // unnamed.ByteOutputBase
    public final int size() {
        return this.position;
    }

    @Override // unnamed.ByteOutputBase
    public final void ensureCapacity(int required) {
        short[] current = this.buffer;
        if (current.length < required) {
            // For example, with length 4, a requirement of 5 grows the buffer to 8 and a
            // requirement of 20 grows it to 20.
            int doubled = current.length * 2;
            if (required < doubled) {
                required = doubled;
            }
            this.buffer = Arrays.copyOf(current, required);
        }
    }

    @Override // unnamed.ByteOutputBase
    public final Object build() {
        return new ShortArray(Arrays.copyOf(this.buffer, this.position));
    }
}
