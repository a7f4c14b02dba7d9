package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/** Stands for a segment of Guava's MapMakerInternalMap as HashIterator reads it: its live entry count and bucket table, and the cleanup it runs after a read. */
public abstract class CacheSegment {
    public volatile int count;
    public volatile AtomicReferenceArray table;

    public abstract void afterRead();
}
