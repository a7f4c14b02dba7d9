/*
 * Queues one analytics call and, when the task executes, forwards the stored name, origin and
 * parameter bundle to the analytics service held by the core client. Type 0 clears a conditional
 * user property. Any other type, including 1, logs an event with the inherited timestamp, and adds
 * the inherited elapsed time when the client's version is 157 or higher. The constructor stores
 * the same fields for every type; only type 1 checks the client for null first.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Bundle;

import java.util.Objects;

public final class AppMeasurementTask extends ServiceTask {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final byte type;
    public final AnalyticsCore service;

    public AppMeasurementTask(AnalyticsCore analyticsClient, String name, String origin, Bundle bundle, byte type) {
        super(analyticsClient, true);
        this.type = type;
        if (type != 1) {
            this.name = name;
            this.origin = origin;
            this.params = bundle;
            this.service = analyticsClient;
            return;
        }
        this.name = name;
        this.origin = origin;
        this.params = bundle;
        // For type 1, a null client fails here with NullPointerException before anything is stored
        // in service.
        Objects.requireNonNull(analyticsClient);
        this.service = analyticsClient;
    }

    @Override
    public final void execute() {
        switch (type) {
            case 0:
                AnalyticsService analytics = service.service;
                // checkNotNull throws if the core client has no analytics service attached, so
                // nothing is cleared in that case.
                Preconditions.checkNotNull(analytics);
                analytics.clearConditionalUserProperty(name, origin, params);
                return;
            default:
                long time = timestamp;
                // Version 157 or above takes the elapsed-time call; for example, version 156 falls
                // through to the plain logEvent below.
                if (service.version >= 157) {
                    long elapsed = elapsedTime;
                    AnalyticsService timedAnalytics = service.service;
                    Preconditions.checkNotNull(timedAnalytics);
                    timedAnalytics.logEventWithElapsedTime(name, origin, params, true, true, time, elapsed);
                    return;
                }
                AnalyticsService eventAnalytics = service.service;
                Preconditions.checkNotNull(eventAnalytics);
                eventAnalytics.logEvent(name, origin, params, true, true, time);
                return;
        }
    }
}
