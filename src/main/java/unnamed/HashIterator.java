/*
 * Walks the entries of a SegmentedCache segment by segment from the last segment down, each
 * segment's table from its highest slot down, and each slot's chain through getNext. advance
 * always prefetches the next entry that has a non-null key and value into nextExternal as a
 * CacheEntry snapshot. hasNext only tests that field, and next hands the snapshot out before
 * prefetching again. kind picks whether the key, the value or the whole entry is returned, and
 * remove deletes the last returned key through the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class HashIterator<T>
    implements Iterator<T> {
    // 1 yields keys, 2 yields values, anything else yields whole entries.
    public final byte kind;
    /**
     * Index of the next segment to load, counting down to -1 once every segment has been taken;
     * with 4 segments the order is 3, 2, 1, 0.
     */
    public int nextSegmentIndex;
    public int nextTableIndex;
    public CacheSegment currentSegment;
    public AtomicReferenceArray currentTable;
    public CacheEntry nextExternal;
    public CacheNode nextEntry;
    public CacheEntry lastReturned;

    final public SegmentedCache map;

    public HashIterator(SegmentedCache maparg, byte kind) {
        this.kind = kind;
        this.map = maparg;
        this.nextSegmentIndex = maparg.segments.length - 1;
        // Starting at -1 makes the first advance skip the table scan and go straight to loading
        // the last segment.
        this.nextTableIndex = -1;
        this.advance();
    }

    public final void advance() {
        this.nextExternal = null;
        if (!this.nextInChain()) {
            if (!this.nextInTable()) {
                while (this.nextSegmentIndex >= 0) {
                    this.currentSegment = this.map.segments[this.nextSegmentIndex--];
                    // Segments whose count is 0 are skipped without scanning their tables.
                    if (this.currentSegment.count != 0) {
                        this.currentTable = this.currentSegment.table;
                        this.nextTableIndex = this.currentTable.length() - 1;
                        if (this.nextInTable()) {
                            return;
                        }
                    }
                }
            } else {
                return;
            }
        }

        return;
    }

    /**
     * Snapshots the entry's key and value into nextExternal and returns true, or returns false
     * when the key or the value is null so the caller keeps searching. afterRead runs in the
     * finally block on every call, including when getKey or getValue throws.
     */
    public final boolean advanceTo(CacheNode entry) {
        SegmentedCache map = this.map;

        try {
            Object key = entry.getKey();
            Object value;
            if (entry.getKey() == null) {
                value = null;
            } else {
                value = entry.getValue();
            }

            if (value == null) {
                return false;
            } else {
                this.nextExternal = new CacheEntry(map, key, value);
                return true;
            }
        } finally {
            this.currentSegment.afterRead();
        }
    }

    public final Object nextItem() {
        return this.nextEntryValue();
    }

    public final CacheEntry nextEntryValue() {
        CacheEntry next = this.nextExternal;
        // When nothing is prefetched, ConfigErrorLogger.noSuchElement() is called and null is
        // returned if that call comes back.
        if (this.nextExternal == null) {
            ConfigErrorLogger.noSuchElement();
            return null;
        } else {
            // lastReturned has to be set before advance, which overwrites nextExternal, because
            // remove reads it afterwards.
            this.lastReturned = next;
            this.advance();
            return this.lastReturned;
        }
    }

    public final boolean nextInChain() {
        if (this.nextEntry != null) {
            CacheNode entry = this.nextEntry;

            // Follows the chain on from the current nextEntry and leaves nextEntry on the entry
            // that matched, so the next call resumes after it.
            while ((this.nextEntry = entry.getNext()) != null) {
                if (this.advanceTo(this.nextEntry)) {
                    return true;
                }

                entry = this.nextEntry;
            }
        }

        return false;
    }

    public final boolean nextInTable() {
        CacheNode entry;
        do {
            if (this.nextTableIndex >= 0) {
                entry = (CacheNode) this.currentTable.get((this.nextTableIndex--));
                this.nextEntry = entry;
                continue;
            }

            return false;
        } while (entry == null || !this.advanceTo(entry) && !this.nextInChain());

        return true;
    }

    public final boolean hasNext() {
        return this.nextExternal != null;
    }

    @Override
    public T next() {
        switch (this.kind) {
            case 1: {
                return (T) (this.nextEntryValue()).key;
            }
            case 2: {
                return (T) (this.nextEntryValue()).value;
            }
            case 0:
            default: {
                return (T) this.nextItem();
            }
        }
    }

    @Override
    public final void remove() {
        Checks.checkState("no calls to next() since the last call to remove()",
            (this.lastReturned != null));
        // Removal goes through the map by key, so the iterator's own position does not change.
        // Clearing lastReturned makes a second remove fail the state check.
        this.map.remove(this.lastReturned.key);
        this.lastReturned = null;
    }
}
