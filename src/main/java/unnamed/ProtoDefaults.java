/*
 * Holds shared zero-valued defaults: two FrameIdGenerator objects and one FrameScopeHolder from
 * FrameFlowFactory.create(0).
 */
package unnamed;

public abstract class ProtoDefaults {
    public static final FrameIdGenerator EMPTY_DOUBLE_VALUE;
    public static final FrameIdGenerator EMPTY_LONG_VALUE;
    public static final FrameScopeHolder EMPTY_FLOAT_VALUE = FrameFlowFactory.create(0);

    static {
        // Two distinct objects are created, so a change to one's value field does not show in the
        // other.
        FrameIdGenerator frameIdGenerator = new FrameIdGenerator();
        frameIdGenerator.value = 0L;
        EMPTY_LONG_VALUE = frameIdGenerator;
        FrameIdGenerator frameIdGenerator2 = new FrameIdGenerator();
        frameIdGenerator2.value = 0L;
        EMPTY_DOUBLE_VALUE = frameIdGenerator2;
    }
}
