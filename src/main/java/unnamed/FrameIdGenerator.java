package unnamed;

// Stands for kotlinx atomicfu's AtomicLong: a long that threads read and set as one value.
public final class FrameIdGenerator {
    public static final java.util.concurrent.atomic.AtomicLongFieldUpdater updater = java.util.concurrent.atomic.AtomicLongFieldUpdater.newUpdater(FrameIdGenerator.class, "value");
    public volatile long value;
}
