/*
 * Helpers for a compact hash table whose buckets hold 1-based entry numbers in the smallest array
 * type that fits; 0 marks an empty bucket. Chains run through nextIndices, where each int keeps
 * the next entry number in the bits under the mask tableBits and the entry's upper hash bits above
 * them.
 */
package unnamed;

import java.util.Objects;

public abstract class HashTableUtils {

    public static Object createTable(int size) {
        // Only powers of two from 2 to 2^30 are accepted. For example, 3 fails because its highest
        // one bit is 2.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            ErrorLog.fail(HashUtil.concat(size, "must be power of 2 between 2^1 and 2^30: "));
            return null;
        }
        // Up to 256 buckets use byte[], and up to 65536 use short[], so 300 gives short[].
        if (size <= 256) {
            return new byte[size];
        }
        if (size <= 65536) {
            return new short[size];
        }
        return new int[size];
    }

    public static int tableGet(int index, Object table) {
        if (table instanceof byte[]) {
            // Masking reads bytes and shorts as unsigned, so 255 stored as byte -1 comes back as
            // 255.
            return ((byte[]) table)[index] & 0xff;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }
        return ((int[]) table)[index];
    }

    public static void tableSet(int index, int value, Object table) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    public static int removeFromTable(Object key, Object value, int tableBits, Object table, int[] nextIndices, Object[] keys, Object[] values) {
        int hash = HashUtils.smearedHash(key);
        int slot = hash & tableBits;
        int entry = tableGet(slot, table);

        if (entry == 0) {
            return -1;
        }

        // With tableBits 7 and hash 43, the slot is 3 and the hash part to compare is 40.
        int hashMatchMask = ~tableBits;
        int hashBits = hash & hashMatchMask;
        int lastEntry = -1;

        while (true) {
            int entryIndex = entry - 1;

            if ((nextIndices[entryIndex] & hashMatchMask) == hashBits
                    && Objects.equals(key, keys[entryIndex])) {
                if (values == null || Objects.equals(value, values[entryIndex])) {
                    int next = nextIndices[entryIndex] & tableBits;
                    // Unlinking the chain head rewrites the bucket. Otherwise only the low bits of
                    // the predecessor's link change, and its hash bits are kept.
                    if (lastEntry == -1) {
                        tableSet(slot, next, table);
                    } else {
                        nextIndices[lastEntry] =
                                ((~tableBits) & nextIndices[lastEntry]) | (tableBits & next);
                    }
                    // Returns the removed 0-based entry index. -1 means no entry matched the key,
                    // or the value too when values is given.
                    return entryIndex;
                }
            }

            entry = tableBits & nextIndices[entryIndex];
            lastEntry = entryIndex;

            if (entry == 0) {
                return -1;
            }
        }
    }
}
