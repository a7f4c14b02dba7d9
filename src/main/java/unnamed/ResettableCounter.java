package unnamed;

/** A count that can be set back to its start (release) or stopped for good (cancel); ThresholdNotifier's role, apart from the build's Releasable. */
public interface ResettableCounter {
    void release();

    void cancel();
}
