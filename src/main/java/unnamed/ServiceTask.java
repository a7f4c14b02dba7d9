package unnamed;

import android.os.SystemClock;

// Stands for the measurement SDK's queued service task: it keeps the time it was made, and run does its work, or cancels it when the work fails.
public abstract class ServiceTask implements Runnable {
    public final AnalyticsCore core;
    public final boolean reportErrors;
    public final long timestamp = System.currentTimeMillis();
    public final long elapsedTime = SystemClock.elapsedRealtime();

    public ServiceTask(AnalyticsCore core, boolean reportErrors) {
        this.core = core;
        this.reportErrors = reportErrors;
    }

    public void execute() {
    }

    public void cancel() {
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            cancel();
        }
    }
}
