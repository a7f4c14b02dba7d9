/*
 * Growable buffer of doubles: ensureCapacity enlarges elements, size counts the values in use, and
 * build returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayList extends ByteOutputBase {
    public double[] elements;
    public int size;

    @Override // unnamed.ByteOutputBase
    public final Object build() {
        return Arrays.copyOf(this.elements, this.size);
    }

    @Override // unnamed.ByteOutputBase
    public final void ensureCapacity(int i) {
        double[] dArr = this.elements;
        if (dArr.length < i) {
            int length = dArr.length * 2;
            // The new length is the larger of the request and twice the old length: a length of 4
            // needing 5 becomes 8, and needing 20 becomes 20.
            if (i < length) {
                i = length;
            }
            this.elements = Arrays.copyOf(dArr, i);
        }
    }

    @Override // unnamed.ByteOutputBase
    public final int size() {
        return this.size;
    }
}
