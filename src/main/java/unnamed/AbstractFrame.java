package unnamed;

// Stands in for a library's frame internals: makes the frames over its data.
public abstract class AbstractFrame {
    public final byte[] data;
    public final byte kind;

    public AbstractFrame(byte[] data, byte kind) {
        this.data = data;
        this.kind = kind;
    }

    public abstract Frame2 createFrame(int i, byte[] data);
}
