/*
 * Static factories that wrap an initial value in a new holder: an int in FrameScopeHolder, a
 * boolean in AtomicFlag, a reference in FrameFlow.
 */
package unnamed;

// Stands for kotlinx atomicfu's atomic(initial) factory.
public final class FrameFlowFactory {
    private FrameFlowFactory() {}

    public static FrameScopeHolder create(int initial) {
        return new FrameScopeHolder(initial);
    }

    public static AtomicFlag atomic(boolean initial) {
        return new AtomicFlag(initial);
    }

    public static FrameFlow statusFlow(Object initial) {
        return new FrameFlow(initial);
    }
}
