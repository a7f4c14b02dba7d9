/*
 * Exposes a SnapshotProvider as a MillisSource by returning its timestamp from every getMillis
 * call.
 */
package unnamed;

public final class ClockAdapter implements MillisSource {
    public final SnapshotProvider clock;

    public ClockAdapter(SnapshotProvider clock) {
        this.clock = clock;
    }

    @Override
    public final long getMillis() {
        return this.clock.getTimestamp();
    }
}
