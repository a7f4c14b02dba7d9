package unnamed;

// Stands for kotlin's ULongArray as kotlinx-serialization's array builder hands it out boxed: the unsigned longs it holds.
public final class LongArrayList {
    public final long[] storage;

    public LongArrayList(long[] storage) {
        this.storage = storage;
    }
}
