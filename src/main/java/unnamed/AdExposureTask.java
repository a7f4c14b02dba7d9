/*
 * Starts or ends exposure tracking for one ad unit on the owner's AnalyticsService when the task
 * executes, passing the timestamp inherited from ServiceTask. The mode byte picks the call: 0
 * begins exposure and any other value ends it.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class AdExposureTask extends ServiceTask {
    public final byte mode;
    public final AnalyticsCore owner;
    public final String adUnitId;

    public AdExposureTask(AnalyticsCore owner, String adUnitId, byte mode) {
        super(Objects.requireNonNull(owner), true);
        this.mode = mode;
        this.adUnitId = adUnitId;
        this.owner = owner;
    }

    @Override // unnamed.ServiceTask
    public final void execute() {
        switch (this.mode) {
            case 0: {
                // The service is read from the owner when the task runs, not when it is built, and
                // checkNotNull throws if it is still null at that point.
                AnalyticsService tracker = this.owner.service;
                Preconditions.checkNotNull(tracker);
                tracker.beginAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            }
            default: {
                AnalyticsService tracker = this.owner.service;
                Preconditions.checkNotNull(tracker);
                tracker.endAdUnitExposure(this.adUnitId, this.timestamp);
                return;
            }
        }
    }
}
