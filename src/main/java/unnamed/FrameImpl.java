package unnamed;

// Stands in for a library's frame internals: a frame of one of two variants.
public final class FrameImpl extends Frame2 {
    public final byte variant;

    public FrameImpl(byte[] data, int index, byte variant) {
        super(data, index);
        this.variant = variant;
    }
}
