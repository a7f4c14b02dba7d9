package unnamed;

import java.util.Iterator;

/** Stands for a library's read-only iterator base: kind names the copy built on it, and remove is refused. */
public abstract class AbstractElementIterator implements Iterator {
    public final byte kind;

    public AbstractElementIterator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
