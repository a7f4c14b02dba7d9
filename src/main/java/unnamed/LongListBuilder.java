/*
 * Accumulates longs in a growable array and builds a LongArrayList from the first count entries.
 */
package unnamed;

import java.util.Arrays;

public final class LongListBuilder extends ByteOutputBase {
    public int count;
    public long[] cells;

    @Override
    public final Object build() {
        long[] copy = Arrays.copyOf(cells, count);
        return new LongArrayList(copy);
    }

    @Override
    public final void ensureCapacity(int cellIndex) {
        if (cells.length < cellIndex) {
            // Grows to the larger of the request and double the length: 4 cells asked for 5 become
            // 8, asked for 20 become 20.
            int growth = cells.length * 2;
            if (cellIndex < growth) {
                cellIndex = growth;
            }
            cells = Arrays.copyOf(cells, cellIndex);
        }
    }

    @Override
    public final int size() {
        return count;
    }
}
