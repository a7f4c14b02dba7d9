package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/** Stands for the merged iterators of several library sets, told apart by kind: 0 a Counter's entries and 2 a ChunkList's items (through their MapEntryView), 3 a RangeKeySet's keys; each in order. */
public final class EntryIterator implements Iterator {
    public final Iterator items;

    public EntryIterator(Object source, byte kind) {
        switch (kind) {
            case 0: {
                Counter counter = (Counter) ((MapEntryView) source).backing;
                this.items = Arrays.asList(counter.entries).subList(0, counter.total).iterator();
                break;
            }
            case 2: {
                ChunkList chunks = (ChunkList) ((MapEntryView) source).backing;
                this.items = Arrays.asList(chunks.items).subList(0, chunks.size).iterator();
                break;
            }
            default: {
                RangeKeySet keys = (RangeKeySet) source;
                this.items = Arrays.asList(keys.map.keys).subList(keys.start(), keys.end()).iterator();
                break;
            }
        }
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
