package unnamed;

/** Stands for a boxed kotlin.UByteArray as kotlinx-serialization's UByteArrayBuilder hands it out: the raw bytes. */
public final class UByteArrayBox {
    public final byte[] storage;

    public UByteArrayBox(byte[] storage) {
        this.storage = storage;
    }
}
