package unnamed;

// Stands for datatransport's SchedulerConfig.ConfigValue: a priority's base backoff delay and its cap, in milliseconds.
public final class BackoffConfig {
    public final long base;
    public final long cap;

    public BackoffConfig(long base, long cap) {
        this.base = base;
        this.cap = cap;
    }
}
