/*
 * Delayed watchdog run against an upload connection, with mode choosing the check. Mode 0
 * disconnects an idle connection after logging why; every other mode logs a warning that queued
 * tasks have waited long. Both paths check that the measurement service's log sink is initialized
 * before writing to it.
 */
package unnamed;

public final class WatchdogTask extends DelayedTask {
    public final byte mode;
    public final UploadOwner connection;

    public WatchdogTask(UploadOwner connection, AppDependencies deps, byte mode) {
        super(deps);
        this.mode = mode;
        this.connection = connection;
    }

    @Override
    public final void run() {
        LogSink logSink;
        switch (this.mode) {
            case (byte) 0:
                UploadOwner uploadOwner = this.connection;
                // The worker-thread check comes first, before the connection state is read or
                // changed.
                uploadOwner.ensureOnWorker();
                // An already-disconnected connection needs nothing, so the task ends without
                // logging.
                if (uploadOwner.isConnected()) {
                    logSink = ((MeasurementService) uploadOwner.service).logSink;
                    MeasurementService.checkInitialized(logSink);
                    logSink.debugLog.log("Inactivity, disconnecting from the service");
                    uploadOwner.disconnect();
                    return;
                }
                return;
            default:
                break;
        }
        // Any mode other than 0 reaches this warning.
        logSink = ((MeasurementService) this.connection.service).logSink;
        MeasurementService.checkInitialized(logSink);
        logSink.warnLog.log("Tasks have been queued for a long time");
    }
}
