/*
 * Overrides onTrackAdded, onTrackRemoved and onLeave of RtcCallback with empty bodies; any other
 * members keep their inherited behaviour.
 */
package unnamed;

/**
 * Callback that ignores every event.
 */
public final class NoOpTrackCallback extends RtcCallback {
    @Override
    public final void onTrackAdded(int i, SnapshotProvider provider) {
    }

    @Override
    public final void onTrackRemoved(int i, StableIdPolicy policy) {
    }

    @Override
    public final void onLeave(int i) {
    }
}
