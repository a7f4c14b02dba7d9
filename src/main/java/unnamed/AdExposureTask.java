package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

/**
 * Begins or ends ad unit exposure on the owner's tracker, using the timestamp held by ServiceTask.
 */
public final class AdExposureTask extends ServiceTask {
    public final byte mode;
    public final AnalyticsCore owner;
    public final String adUnitId;

    public AdExposureTask(AnalyticsCore owner, String adUnitId, byte mode) {
        // A null owner throws here, before the parent constructor runs.
        super(Objects.requireNonNull(owner), true);
        this.mode = mode;
        this.adUnitId = adUnitId;
        this.owner = owner;
    }

    @Override // unnamed.ServiceTask
    public final void run() {
        // Mode 0 begins exposure. Every other mode value ends it.
        switch (this.mode) {
            case 0: {
                ExposureTracker tracker = this.owner.exposureTracker;
                Preconditions.checkNotNull(tracker);
                tracker.beginAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            }
            default: {
                ExposureTracker tracker = this.owner.exposureTracker;
                Preconditions.checkNotNull(tracker);
                tracker.endAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            }
        }
    }
}
