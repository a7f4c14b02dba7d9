/*
 * Holds a key, the value already stored under it and the value that collided, and turns all three
 * into an exception reporting the duplicate.
 */
package unnamed;

public final class DuplicateEntryFactory {
    public final Object existingValue;
    public final Object key;
    public final Object newValue;

    public DuplicateEntryFactory(Object key, Object existingValue, Object newValue) {
        this.key = key;
        this.existingValue = existingValue;
        this.newValue = newValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        // The key is printed twice, so key k with values 1 and 2 gives "Multiple entries with same
        // key: k=1 and k=2".
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.existingValue + " and " + this.key + "=" + this.newValue);
    }
}
