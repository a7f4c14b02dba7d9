package unnamed;

// Stands for kotlinx atomicfu's AtomicLong: a long that threads read and set as one value.
public final class FrameIdGenerator {
    public volatile long value;
}
