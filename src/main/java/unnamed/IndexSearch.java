/*
 * Binary search over table.keys for key + 1, returning its index or the insertion point: keys {2,
 * 5, 9} with key 5 seek 6 and return 2.
 */
package unnamed;

public abstract class IndexSearch {
    public static int search(SortedIntTable table, int key) {
        int[] keys = table.keys;
        int x = key + 1;
        int lo = 0;
        int hi = table.values.length - 1;
        while (true) { if (lo > hi) {
            int insertionPoint = lo;
            return insertionPoint;
        }
            int mid = (lo + hi) >>> 1;
            int v = keys[mid];
            if (v < x) { lo = mid + 1; continue; }
            if (v <= x) return mid;
            hi = mid - 1;
        }
    }
}
