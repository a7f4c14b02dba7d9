/*
 * Collects bytes in an array that grows on demand, with count tracking how many are written, and
 * builds a copy cut to that count.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer extends ByteOutputBase {
    public byte[] buffer;
    public int count;

    @Override
    public final Object build() {
        // Only the first count bytes are copied, so spare capacity past count never reaches the
        // built box.
        return new UByteArrayBox(Arrays.copyOf(buffer, count));
    }

    // Grows to at least the requested size, doubling the current length when that is larger.
    @Override
    public final void ensureCapacity(int i) {
        int newCapacity;
        byte[] current = buffer;
        if (current.length < i) {
            int length = current.length * 2;
            // With a length of 8, a request of 10 grows to 16 and a request of 20 grows to 20;
            // count is left unchanged.
            if (i >= length) {
                newCapacity = i;
            } else {
                newCapacity = length;
            }
            buffer = Arrays.copyOf(current, newCapacity);
        }
    }

    @Override
    public final int size() {
        return count;
    }
}
