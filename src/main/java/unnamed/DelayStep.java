package unnamed;

/** Stands for a library's retry delay, in nanoseconds (RetryDelays). */
public final class DelayStep {
    public final long nanos;

    public DelayStep(long nanos) {
        this.nanos = nanos;
    }
}
