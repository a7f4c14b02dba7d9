/*
 * A queued analytics work item that, when executed, passes one payload to the owner's analytics
 * service, with the mode byte choosing the call. Mode 0 sets the "_ln" user property under origin
 * "fcm", 1 sets a conditional user property, 2 retrieves and uploads batches, 3 logs a
 * data-collection error, and any other mode registers an event listener. Calls that take a time
 * use the timestamp kept by ServiceTask.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

import android.os.Bundle;

public final class AnalyticsTask extends ServiceTask {
    public final byte mode;
    public final Object payload;
    public final AnalyticsCore owner;

    /**
     * Shortcut for the error case: fixes mode 3 with the throwable as payload, and passes false to
     * ServiceTask where the general constructor passes true.
     */
    public AnalyticsTask(AnalyticsCore taskOwner, Throwable throwable) {
        super(taskOwner, false);
        this.mode = (byte) 3;
        this.payload = throwable;
        this.owner = taskOwner;
    }

    @Override // unnamed.ServiceTask
    public final void execute() {
        switch (this.mode) {
            case 0:
                AnalyticsService analyticsService = this.owner.service;
                // Every branch checks that the owner's service is set before calling it;
                // Preconditions.checkNotNull throws a NullPointerException when it is not.
                Preconditions.checkNotNull(analyticsService);
                analyticsService.setUserProperty("fcm", "_ln", ObjectWrapper.wrap(this.payload), true, this.timestamp);
                break;
            case 1:
                AnalyticsService analyticsService2 = this.owner.service;
                Preconditions.checkNotNull(analyticsService2);
                analyticsService2.setConditionalUserProperty((Bundle) this.payload, this.timestamp);
                break;
            case 2:
                AnalyticsService analyticsService3 = this.owner.service;
                Preconditions.checkNotNull(analyticsService3);
                analyticsService3.retrieveAndUploadBatches(new UploadBatchesCallbackStub2(this, (BatchData) this.payload));
                break;
            case 3:
                AnalyticsService analyticsService4 = this.owner.service;
                Preconditions.checkNotNull(analyticsService4);
                analyticsService4.logHealthData(5, "Error with data collection. Data lost.", ObjectWrapper.wrap((Throwable) this.payload), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
                break;
            default:
                AnalyticsService analyticsService5 = this.owner.service;
                Preconditions.checkNotNull(analyticsService5);
                analyticsService5.registerOnMeasurementEventListener((EventListenerProxy) this.payload);
                break;
        }
    }

    /**
     * The caller must pair the mode with a matching payload: 1 takes a Bundle, 2 takes BatchData,
     * 3 takes a Throwable, and 5 or above takes an EventListenerProxy.
     */
    public AnalyticsTask(AnalyticsCore taskOwner, Object payload, byte mode) {
        super(taskOwner, true);
        this.mode = mode;
        this.payload = payload;
        this.owner = taskOwner;
    }
}
