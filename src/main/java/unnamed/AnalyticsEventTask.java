/*
 * Queues one of two analytics service calls as a task, chosen by mode. Mode 0 fetches conditional
 * user properties for a BundleReceiver, and mode 1 sets the current screen from an
 * ActivityTaskKey. The payload field holds whichever argument the mode needs, so mode and payload
 * type must agree or the casts in execute and cancel fail.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import java.util.Objects;

public final class AnalyticsEventTask extends ServiceTask {
    /**
     * Set to 0 by the receiver constructor and 1 by the ActivityTaskKey constructor; execute
     * treats any value other than 0 as 1.
     */
    public final byte mode;
    public final Object payload;

    public final String origin;
    public final String name;
    public final AnalyticsCore analytics;

    public AnalyticsEventTask(AnalyticsCore appMeasurementSdk, ActivityTaskKey activityKey, String origin, String name) {
        super(appMeasurementSdk, true);
        this.mode = (byte)1;
        this.payload = activityKey;
        this.origin = origin;
        this.name = name;
        Objects.requireNonNull(appMeasurementSdk);
        this.analytics = appMeasurementSdk;
    }

    public AnalyticsEventTask(AnalyticsCore appMeasurementSdk, String origin, String name, BundleReceiver receiver) {
        super(appMeasurementSdk, true);
        this.mode = (byte)0;
        this.origin = origin;
        this.name = name;
        this.payload = receiver;
        this.analytics = appMeasurementSdk;
    }

    @Override
    public final void execute() {
        switch (this.mode){
            case 0:
            {
                AnalyticsService service = analytics.service;
                Preconditions.checkNotNull(service);
                service.getConditionalUserProperties(this.origin, this.name, (BundleReceiver) payload);
            }break;
            default:
                AnalyticsService service = analytics.service;
                Preconditions.checkNotNull(service);
                // The timestamp passed here comes from ServiceTask, not from a constructor
                // argument.
                service.setCurrentScreenByScionActivityInfo((ActivityTaskKey) payload, this.origin, this.name, timestamp);
                break;
        }
    }

    @Override
    public void cancel() {
        switch (this.mode) {
            // A cancelled property query still answers its receiver, with null; a cancelled screen
            // update needs no reply.
            case 0:
                ((BundleReceiver) payload).onResult(null);
                break;
        }
    }
}
