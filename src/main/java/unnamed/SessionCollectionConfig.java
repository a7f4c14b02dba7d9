package unnamed;

/** Stands for Firebase sessions' DataCollectionStatus: the performance and Crashlytics collection states and the sampling rate. */
public final class SessionCollectionConfig {
    public final Object performance;
    public final Object crashlytics;
    public final double sessionSamplingRate;

    public SessionCollectionConfig(Object performance, Object crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }
}
