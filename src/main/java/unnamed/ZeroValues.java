/*
 * Holds one FrameScopeHolder, created once from FrameFlowFactory.create(0) when the class loads.
 */
package unnamed;

public abstract class ZeroValues {
    public static final FrameScopeHolder zero;

    static {
        FrameScopeHolder sync = FrameFlowFactory.create(0);
        zero = sync;
    }
}
