package unnamed;

// Stands in for Guava's collection internals: how far a builder's array grows.
public final class CapacityMath {
    // Grows by half again plus one, or to the next power of two when that is still short.
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }
}
