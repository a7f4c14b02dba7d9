/*
 * Growable int buffer: ensureCapacity at least doubles a too-small array, and build returns a copy
 * trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuffer extends ByteOutputBase
{
    public int values[];
    
    public int size;
    
    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }
    
    @Override
    public final void ensureCapacity(final int n) {
        if (this.values.length < n) {
            final int length = this.values.length;
            // Example: length 4 asking for 5 gives 8, asking for 20 gives 20; at length 0, n wins.
            this.values = Arrays.copyOf(this.values, Math.max(length * 2, n));
        }
    }
    
    @Override
    public final int size() {
        return this.size;
    }
}
