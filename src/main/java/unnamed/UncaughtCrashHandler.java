package unnamed;

/**
 * Logs each uncaught exception under a fixed tag to the error log of the owner's logger.
 */
public final class UncaughtCrashHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReportingHost owner;
    public final String tag;

    public UncaughtCrashHandler(CrashReportingHost owner, String tag) {

        this.owner = owner;
        this.tag = tag;

    }

    /**
     * Being synchronized, crashes from several threads are logged through this handler one at a
     * time.
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {

        LogSink crashReporter = owner.logger();
        String reportTag = tag;
        crashReporter.errorLog.logWithObject(throwable, reportTag);

    }
}
