package unnamed;

// Stands in for kotlin's map builder internals: walks the live slots of a store and fails on a change made meanwhile.
import java.util.ConcurrentModificationException;

public abstract class BaseIndexedIterator {
    public Object source;
    public int cursor;
    public int lastReturned;
    public int expectedModCount;

    public BaseIndexedIterator(int cursor) {
        this.cursor = cursor;
    }

    public final boolean hasNext() {
        return this.cursor < ((IndexedStore) this.source).size;
    }

    // Moves the cursor past removed slots.
    public final void advance() {
        IndexedStore store = (IndexedStore) this.source;
        while (this.cursor < store.size && store.presence != null && store.presence[this.cursor] < 0) {
            this.cursor++;
        }
    }

    public final void checkForComodification() {
        if (((IndexedStore) this.source).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
