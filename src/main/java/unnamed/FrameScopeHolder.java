package unnamed;

// Stands for kotlinx atomicfu's AtomicInt: an int that threads read and set as one value.
public final class FrameScopeHolder {
    public volatile int value;

    public FrameScopeHolder(int value) {
        this.value = value;
    }
}
