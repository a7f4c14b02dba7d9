/*
 * Runnable that applies one boolean to one of three targets, chosen by kind. Kind 0 updates a
 * ConsentTarget through AppSetIdInfo. Kind 1 stores the flag on a StateHolder's config and
 * notifies listeners when it changes. Any other kind, including the 2 set by the
 * MeasurementController constructor, sets the service's default data-collection flag, logs when it
 * was already set or disagrees with the actual state, and then refreshes the controller.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class ConsentTask implements Runnable {

    public final Object target;
    public final boolean enabled;
    public final byte kind;

    public ConsentTask(Object target, boolean enabled, byte kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    public ConsentTask(MeasurementController measurementManager, boolean enabled) {
        this.kind = 2;

        this.enabled = enabled;
        target = Objects.requireNonNull(measurementManager);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Set reported = CrashGuard.reportedObjects;
                // Kind 0 does nothing for a task already listed in CrashGuard.reportedObjects; a
                // throw from the update is passed to CrashGuard.reportCrash instead of
                // propagating.
                if (!reported.contains(this)) {
                    try {
                        if (!reported.contains(this)) {
                            try {
                                AppSetIdInfo.INSTANCE.update((ConsentTarget) target, enabled);
                            } catch (Throwable th) {
                                CrashGuard.reportCrash(this, th);
                            }
                        }
                    } catch (Throwable ex) {
                        CrashGuard.reportCrash(this, ex);
                    }
                    return;
                }
                return;
            case 1:
                StateHolder holder = (StateHolder) target;
                boolean newValue = enabled;

                // Kind 1 asserts it is on the main thread before changing any state.
                BitmapUtils.assertMainThread();

                LibraryConfigHolder3 config = (LibraryConfigHolder3) holder.state;
                boolean previousValue = config.initialized;
                config.initialized = newValue;
                // Listeners hear only real changes: setting the same value twice notifies once.
                if (previousValue != newValue) {
                    ((ListenerBroadcaster) config.lock).notifyChanged(newValue);
                }
                return;
            default:
                MeasurementController controller = (MeasurementController) target;
                MeasurementService service = (MeasurementService) controller.service;
                // The actual enabled state is read before the default changes, so it can be
                // compared afterwards.
                boolean wasEnabled = service.isDataCollectionEnabled();

                // A null default counts as false.
                boolean previousDefault = service.defaultDataCollection != null && service.defaultDataCollection;

                boolean newDefault = enabled;
                service.defaultDataCollection = newDefault;

                if (previousDefault == newDefault) {
                    LogSink logSink = service.logger;
                    MeasurementService.checkInitialized(logSink);

                    logSink.verboseLog.logWithValue(Boolean.valueOf(newDefault), "Default data collection state already set to");
                }

                // Warns when the actual status did not move, or when it now differs from the new
                // default. For example, actual status true before and after, with a new default of
                // false, meets both conditions and logs once.
                if (service.isDataCollectionEnabled() == wasEnabled || service.isDataCollectionEnabled() != (service.defaultDataCollection != null && service.defaultDataCollection)) {
                    LogSink logSink = service.logger;
                    MeasurementService.checkInitialized(logSink);

                    logSink.warningLog.logWithValues("Default data collection is different than actual status", Boolean.valueOf(newDefault), Boolean
                            .valueOf(wasEnabled));
                }
                // The controller is refreshed on every run of this branch, whether or not anything
                // was logged.
                controller.refreshState();
        }
    }
}
