package unnamed;

import android.content.Context;

/** Stands for the measurement SDK's service object: the context and the components (logger, worker, network client) its parts reach through it. */
public final class MeasurementService {
    public final Context context;
    public final LogSink logSink;
    public final CrashReportingHost reportingHost;
    public final NetworkClient networkClient;
    public final StableIdPolicy idPolicy;

    public MeasurementService(Context context, LogSink logSink, CrashReportingHost reportingHost, NetworkClient networkClient, StableIdPolicy idPolicy) {
        this.context = context;
        this.logSink = logSink;
        this.reportingHost = reportingHost;
        this.networkClient = networkClient;
        this.idPolicy = idPolicy;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
