/*
 * Key pairing an object with an int index, where the object part matches by reference identity
 * rather than equals. Two equal but distinct owners therefore yield different keys.
 */
package unnamed;

public final class IdentityIndexKey {
    public final Object target;
    public final int index;

    public IdentityIndexKey(Owner target, int index) {
        this.target = target;
        this.index = index;
    }

    public final boolean equals(Object o) {
        if (!(o instanceof IdentityIndexKey)) return false;

        IdentityIndexKey other = (IdentityIndexKey) o;
        return target == other.target && index == other.index;
    }

    public final int hashCode() {
        // identityHashCode keeps the hash consistent with the == test in equals. For example, an
        // identity hash of 2 and index 3 give 2*65535+3 = 131073.
        return System.identityHashCode(target) * 65535 + index;
    }
}
