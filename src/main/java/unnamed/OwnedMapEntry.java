/*
 * A key-value entry of an ArraySortedMap that sorts by key and follows the Map.Entry rules for
 * equals and hashCode, so it can equal any entry type with the same key and value. Writes go
 * through setValue, which first asks the owning map to check that it may change.
 */
package unnamed;

import java.util.Map;

public final class OwnedMapEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final ArraySortedMap owner;

    public OwnedMapEntry(ArraySortedMap owner, Comparable key, Object value) {
        super();
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public final int compareTo(Object other) {
        // other must be an OwnedMapEntry with a non-null key of a comparable type, or this throws.
        return key.compareTo(((OwnedMapEntry)other).key);
    }

    public final boolean equals(Object o) {
        boolean result = true;
        if(o == this) {
            return result;
        }

        if(!(o instanceof Map.Entry)) {
            return false;
        }

        Object otherKey = ((Map.Entry)o).getKey();
        // A null key or value matches only null.
        if(this.key == null) {
            if(otherKey != null) {
                return false;
            }
        }
        else if(!key.equals(otherKey)) {
            return false;
        }

        Object otherValue = this.value;
        if(otherValue == null) {
            otherValue = ((Map.Entry)o).getValue();
            if(otherValue == null) {
                return result;
            }
        }
        else if(otherValue.equals(((Map.Entry)o).getValue())) {
            return result;
        }

        return false;
    }

    public final Object getKey() {
        return key;
    }

    public final Object getValue() {
        return value;
    }

    /**
     * Key hash XOR value hash, with 0 for null, keeps hashCode in step with equals across entry
     * types.
     */
    public final int hashCode() {
        int keyHash = this.key == null ? 0 : key.hashCode();
        Object currentValue = this.value;
        int valueHash = currentValue == null ? 0 : currentValue.hashCode();
        return keyHash ^ valueHash;
    }

    public final Object setValue(Object value) {
        // The owner check runs before the write, so a refusal there leaves the old value in place.
        this.owner.checkMutable();
        Object previous = this.value;
        this.value = value;
        return previous;
    }

    public final String toString() {
        return key + "=" + value;
    }
}
