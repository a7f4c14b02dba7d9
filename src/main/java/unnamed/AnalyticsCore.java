package unnamed;

// Stands for the measurement SDK's AppMeasurementSdk core (zzdf): the service its tasks call, once bound, and that service's version.
public final class AnalyticsCore {
    public volatile AnalyticsService service;
    public volatile int version;
}
