package unnamed;

/** Stands for a library's one-byte tag value, the default that ByteConstants holds. */
public final class ByteTag {
    public final byte value;

    public ByteTag(byte value) {
        this.value = value;
    }
}
