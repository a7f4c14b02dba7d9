/*
 * Merges two metadata sources into one read-only, insertion-ordered map and writes it back out
 * through a TypeRouter. Keys whose nullable flag is set collect every value from both sources into
 * a list. Other keys keep only the last value seen, so the second source wins. writeTo then sends
 * list keys through writeAll and single values through writeValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UnmodifiableMultimap extends KeyedMetadata {
    public final Map<TagKey<?>, Object> entries;

    public UnmodifiableMultimap(AbstractMetadata first, AbstractMetadata second) {
        LinkedHashMap<TagKey<?>, Object> linkedHashMap = new LinkedHashMap<>();
        populate(linkedHashMap, first);
        populate(linkedHashMap, second);
        // Lists are wrapped only after both sources are merged, because populate still appends to
        // them.
        for (Map.Entry<TagKey<?>, Object> entry : linkedHashMap.entrySet()) {
            if (entry.getKey().nullable) {
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        this.entries = Collections.unmodifiableMap(linkedHashMap);
    }

    /**
     * Example: first holds A=x and B=1, second holds A=y and B=2, and A is flagged nullable. The
     * result is A=[x, y] and B=2, and B keeps its first position because LinkedHashMap keeps
     * insertion order when a value is replaced.
     */
    public static void populate(LinkedHashMap<TagKey<?>, Object> linkedHashMap, AbstractMetadata metadata) {
        for (int i = 0; i < metadata.size(); i++) {
            TagKey<?> record = metadata.getRecord(i);
            Object existing = linkedHashMap.get(record);
            boolean isList = record.nullable;
            Class<?> cls = record.type;
            if (isList) {
                List list = (List) existing;
                if (list == null) {
                    list = new ArrayList();
                    linkedHashMap.put(record, list);
                }
                // cls.cast throws ClassCastException when a value does not match the key's type,
                // which aborts the merge.
                list.add(cls.cast(metadata.getValue(i)));
            } else {
                linkedHashMap.put(record, cls.cast(metadata.getValue(i)));
            }
        }
    }

    @Override
    public final int size() {
        return this.entries.size();
    }

    @Override
    public final Set<TagKey<?>> keys() {
        return this.entries.keySet();
    }

    @Override
    public final void writeTo(TypeRouter tSerializable, TagVisitor outWriter) {
        for (Map.Entry<TagKey<?>, Object> entry : this.entries.entrySet()) {
            TagKey<?> key = entry.getKey();
            Object value = entry.getValue();
            if (key.nullable) {
                tSerializable.writeAll(key, ((List) value).iterator(), outWriter);
            } else {
                tSerializable.writeValue(key, value, outWriter);
            }
        }
    }
}
