package unnamed;

// Stands for kotlin's UShortArray box: the short values a ShortArrayBuilder built.
public final class ShortArray {
    public final short[] storage;

    public ShortArray(short[] storage) {
        this.storage = storage;
    }
}
