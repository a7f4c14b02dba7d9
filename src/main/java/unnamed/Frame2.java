package unnamed;

// Stands in for a library's frame internals: one frame of data.
public abstract class Frame2 {
    public final byte[] data;
    public final int index;

    public Frame2(byte[] data, int index) {
        this.data = data;
        this.index = index;
    }
}
