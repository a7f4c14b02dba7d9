package unnamed;

// Stands for kotlinx atomicfu's AtomicRef: a reference that threads read and set as one value.
public final class FrameFlow {
    public volatile Object value;

    public FrameFlow(Object value) {
        this.value = value;
    }
}
