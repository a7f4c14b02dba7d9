/*
 * A plain value holder for one crash event. The constructor sets all six fields once, and the app,
 * device, log and rollouts parts are typed Object, so whoever reads them has to cast them to the
 * type that was stored.
 */
package unnamed;

// Stands for firebase-crashlytics' AutoValue_CrashlyticsReport_Session_Event: the event's time, type and parts.
public final class CrashEvent extends Event {
    public final long timestamp;
    public final String type;
    public final Object app;
    public final Object device;
    public final Object log;
    public final Object rollouts;

    public CrashEvent(long timestamp, String type, Object app, Object device, Object log, Object rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }
}
