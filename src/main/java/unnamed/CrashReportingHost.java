package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Stands for Google Analytics for Firebase's worker scheduler: the counter that orders its tasks (PriorityTask) and the logger it reports through. */
public class CrashReportingHost {
    public static final AtomicLong taskCounter = new AtomicLong(Long.MIN_VALUE);
    public final LogSink logSink;

    public CrashReportingHost(LogSink logSink) {
        this.logSink = logSink;
    }

    public LogSink logger() {
        return logSink;
    }
}
