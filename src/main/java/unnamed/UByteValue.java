package unnamed;

// Stands in for kotlin's internals: an unsigned byte, its bits kept in a signed byte.
public final class UByteValue {
    public final byte data;

    public UByteValue(byte data) {
        this.data = data;
    }
}
