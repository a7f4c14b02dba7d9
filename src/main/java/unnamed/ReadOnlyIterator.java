package unnamed;

import java.util.Iterator;

/** Stands for Guava's UnmodifiableIterator (Guava is not in the main build): an iterator that refuses remove. */
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
