/*
 * Iterator over an IndexedStore that yields different views chosen by a kind byte: 0 yields an
 * IndexedEntry bound to the store and index, 1 yields keys[index], and any other value yields
 * values[index]. Each next() checks for comodification, bounds-checks the cursor against the
 * store's size, records lastReturned, moves the cursor, and then calls advance().
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class IndexedIterator extends BaseIndexedIterator implements Iterator, KMappedMarker
{
    public final byte kind;
    
    public IndexedIterator(final IndexedStore indexedStore, final byte kind) {
        super(0);
        this.kind = kind;
        this.source = indexedStore;
        // -1 marks that next() has not yet returned an element; each later call sets this to the
        // index it reads.
        this.lastReturned = -1;
        this.expectedModCount = indexedStore.modCount;
        // advance() runs here as it does after every element, so the cursor is placed by the same
        // rule before the first next().
        this.advance();
    }
    
    @Override
    public final Object next() {
        switch (this.kind) {
            // The default branch serves any kind other than 0 and 1 and reads the values array.
            default: {
                this.checkForComodification();
                if (this.cursor < ((IndexedStore)this.source).size) {
                    final int cursor = this.cursor;
                    this.cursor = cursor + 1;
                    this.lastReturned = cursor;
                    final Object elementData = ((IndexedStore)this.source).values[this.lastReturned];
                    final Object o = elementData;
                    this.advance();
                    return o;
                }
                // On exhaustion ConfigErrorLogger.reportError() is called; if it returns, next()
                // yields null instead of throwing NoSuchElementException.
                ConfigErrorLogger.reportError();
                return null;
            }
            case 1: {
                this.checkForComodification();
                if (this.cursor >= ((IndexedStore)this.source).size) {
                    ConfigErrorLogger.reportError();
                    return null;
                }
                final int cursor2 = this.cursor;
                this.cursor = cursor2 + 1;
                this.lastReturned = cursor2;
                final Object elementData2 = ((IndexedStore)this.source).keys[this.lastReturned];
                this.advance();
                return elementData2;
            }
            case 0: {
                this.checkForComodification();
                if (this.cursor >= ((IndexedStore)this.source).size) {
                    ConfigErrorLogger.reportError();
                    return null;
                }
                final int cursor3 = this.cursor;
                this.cursor = cursor3 + 1;
                this.lastReturned = cursor3;
                final IndexedStore indexedStore = (IndexedStore)this.source;
                // The entry is built from the store and the index, not from a key or value read at
                // this point.
                final IndexedEntry entry = new IndexedEntry(indexedStore, cursor3);
                this.advance();
                return entry;
            }
        }
    }
}
