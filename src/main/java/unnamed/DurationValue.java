package unnamed;

/** Stands for a boxed kotlin.time.Duration: its raw long value (Kotlin's encoded duration). */
public final class DurationValue {
    public final long rawValue;

    public DurationValue(long rawValue) {
        this.rawValue = rawValue;
    }
}
