/*
 * Builds a FrameImpl from the index and data on each createFrame call, passing byte 0 when the
 * stored type is 0 and byte 1 for every other type.
 */
package unnamed;

public final class FrameFactory extends AbstractFrame {

    public final byte type;

    public FrameFactory(byte[] data, byte type) {
        super(data, (byte) 7);
        this.type = type;
    }

    @Override
    public final Frame2 createFrame(int i, byte[] data) {
        switch (type) {
            case 0:
                FrameImpl frameImpl = new FrameImpl(data, i, (byte) 0);
                return frameImpl;
            default:
                FrameImpl otherFrame = new FrameImpl(data, i, (byte) 1);
                return otherFrame;
        }
    }
}
