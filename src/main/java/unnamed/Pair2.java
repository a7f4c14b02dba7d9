/*
 * Pair of two objects compared by value: two pairs are equal when both elements are equal, and the
 * hash is the XOR of the element hashes.
 */
package unnamed;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        // Both elements must be non-null, since equals and hashCode call them directly.
        return pair.first.equals(first) && pair.second.equals(second);
    }

    @Override
    public final int hashCode() {
        int firstHash = first.hashCode();
        int secondHash = second.hashCode();
        // XOR gives (a, b) and (b, a) the same hash.
        return secondHash ^ firstHash;
    }

    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
