/*
 * Helpers for map-typed fields in an encoded message. One computes the encoded size of a map
 * field, despite its name; the other merges one map into another. Each entry is sized as a
 * two-field record: the key as field 1 and the value as field 2, typed by the entry spec's
 * metadata.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapUtil {
    public static int computeHash(int i2, Object obj, Object obj2) {
        EntryMap entryMap = (EntryMap) obj;
        MapEntrySpec entrySpec = (MapEntrySpec) obj2;
        // An empty map contributes nothing, not even a tag.
        if (entryMap.isEmpty()) {
            return 0;
        }
        int total = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entryMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            entrySpec.getClass();
            // The tag size is the same for every entry, since it depends only on the field number
            // i2.
            int tagSize = CodedSizes.tagSize(i2);
            EntryMetadata metadata = entrySpec.metadata;
            int keySize = FieldSizes.elementSize((WireKind) metadata.keyType, 1, key);
            int entrySize = FieldSizes.elementSize((WireKind) metadata.valueType, 2, value) + keySize;
            total = SizeMath.accumulate(entrySize, entrySize, tagSize, total);
        }
        return total;
    }

    public static EntryMap mergeMaps(Object obj, Object obj2) {
        EntryMap target = (EntryMap) obj;
        EntryMap source = (EntryMap) obj2;
        // With an empty source the target comes back unchanged, and may still be immutable.
        // Otherwise an immutable target is replaced by a mutable copy, so the caller must use the
        // returned map rather than the argument.
        if (!source.isEmpty()) {
            if (!target.mutable) {
                target = target.mutableCopy();
            }
            target.checkMutable();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }
}
