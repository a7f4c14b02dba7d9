package unnamed;

/**
 * Holder built once from the initial value 0.
 */
public abstract class ZeroConstants {

    /**
     * Instance created by FrameFlowFactory from 0.
     */
    public static final FrameScopeHolder zeroValue = FrameFlowFactory.create(0);
}
