/*
 * A read-only Map.Entry base: equality, hash and text come from getKey and getValue, so subclasses
 * supply only those two.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

// Stands for guava's AbstractMapEntry: an entry equal to any entry with an equal key and value.
public abstract class AbstractEntry implements Map.Entry {
    public final byte kind;
    public final boolean flag;

    public AbstractEntry(byte kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Any Map.Entry with equal key and value counts as equal, whatever its class.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) other;
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // Null counts as 0, and key and value hashes are XORed, so equal entries of any class hash
        // alike.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
