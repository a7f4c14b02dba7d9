/*
 * Looks up a key in a KeyValueStore and returns the stored value, or the default when the lookup
 * gives null. A byte array is returned as a fresh copy, so callers can change it without altering
 * the stored one.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public abstract class BundleUtils {
    public static final Object getValueOrDefault(KeyValueStore store, ParsedKey key, Serializable defaultValue) {
        Object obj = store.values.get(key);
        if (obj instanceof byte[]) {
            byte[] oArray = (byte[]) obj;
            oArray = Arrays.copyOf(oArray, oArray.length);
            obj = oArray;
        }
        return obj != null ? obj : defaultValue;
    }
}
