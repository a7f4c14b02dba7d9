package unnamed;

import java.util.AbstractMap;

/** Stands for Guava's MapMakerInternalMap (Guava is not in the main build) as HashIterator walks it: a map split into segments. */
public abstract class SegmentedCache extends AbstractMap {
    public final CacheSegment[] segments;

    protected SegmentedCache(CacheSegment[] segments) {
        this.segments = segments;
    }
}
