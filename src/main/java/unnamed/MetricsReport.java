package unnamed;

import java.util.List;

// Stands for datatransport's ClientMetrics: the time window, the per-source log metrics, the global metrics and the app namespace.
public final class MetricsReport {
    public final Object window;
    public final List logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public MetricsReport(Object window, List logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
