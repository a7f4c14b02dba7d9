package unnamed;

import java.util.AbstractSet;

/** Stands for Guava's ImmutableSet (Guava is not in the main build): a set whose mutators throw. */
public abstract class ImmutableSetBase extends AbstractSet {
    @Override
    public final boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
