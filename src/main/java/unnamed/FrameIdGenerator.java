package unnamed;

// Stands for kotlinx atomicfu's AtomicLong: a long that threads read and set as one value.
public final class FrameIdGenerator {
    /** Where value sits, for compare-and-swap through UnsafeHolder. */
    public static final long VALUE_OFFSET;

    static {
        try {
            VALUE_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(FrameIdGenerator.class.getDeclaredField("value"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static final java.util.concurrent.atomic.AtomicLongFieldUpdater updater = java.util.concurrent.atomic.AtomicLongFieldUpdater.newUpdater(FrameIdGenerator.class, "value");
    public volatile long value;
}
