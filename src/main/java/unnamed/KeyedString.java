/*
 * Two instances are equal exactly when their keys are equal, and the hash XORs KeyDomain.DEFAULT's
 * hash into the key's hash, so equal keys hash alike.
 */
package unnamed;

public final class KeyedString {
    public final String key;
    public KeyedString(final String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(final Object other) {
        return other instanceof KeyedString && this.key.equals(((KeyedString)other).key);
    }

    @Override
    public final int hashCode() {
        return KeyDomain.DEFAULT.hashCode() ^ this.key.hashCode();
    }
}
