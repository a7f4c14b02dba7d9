package unnamed;

import java.io.Serializable;
import java.util.Map;

/** Stands for Guava's ImmutableMap.SerializedForm: a map serialized as its keys and values, read back as a map of them in the same order. */
public final class SerializedMapForm implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Object[] keys;
    public final Object[] values;

    public SerializedMapForm(ImmutableMapBase map) {
        keys = new Object[map.size()];
        values = new Object[map.size()];
        int i = 0;
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            keys[i] = entry.getKey();
            values[i] = entry.getValue();
            i++;
        }
    }

    public Object readResolve() {
        Object[] entries = new Object[2 * keys.length];
        for (int i = 0; i < keys.length; i++) {
            entries[2 * i] = keys[i];
            entries[2 * i + 1] = values[i];
        }
        return new ArrayBackedMap(entries, keys.length);
    }
}
