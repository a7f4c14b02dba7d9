package unnamed;

import java.util.Set;

/** Stands for Guava's Sets.hashCodeImpl: the sum of the elements' hash codes, null counting 0. */
public final class SetHashing {
    private SetHashing() {}

    public static int hashCodeOf(Set set) {
        int hash = 0;
        for (Object o : set) {
            hash += o != null ? o.hashCode() : 0;
        }
        return hash;
    }
}
