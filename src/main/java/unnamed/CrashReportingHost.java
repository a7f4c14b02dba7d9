package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/** Stands for Google Analytics for Firebase's worker scheduler: the counter that orders its tasks (PriorityTask) and the logger it reports through. */
public class CrashReportingHost {
    public static final AtomicLong taskCounter = new AtomicLong(Long.MIN_VALUE);
    public final LogSink logSink;
    /** The worker thread its tasks run on, once it has started. */
    public volatile Thread worker;
    /** The network thread that uploads run on. */
    private final ExecutorService network = Executors.newSingleThreadExecutor();

    public CrashReportingHost(LogSink logSink) {
        this.logSink = logSink;
    }

    public LogSink logger() {
        return logSink;
    }

    public void submit(Runnable task) {
        network.execute(task);
    }

    public void verifyThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
