/*
 * Runnable that logs measurement SDK initialization events on a MeasurementService's InitTracker.
 * The constructor used picks the mode. Mode 1 always logs a timed sdk_init event. Mode 0 reads the
 * service config and logs legacy_initialize, a timed sdk_init event, both or neither, each only
 * when its flags are enabled. ensureInitialized runs on the tracker before each log call.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class DeferredInitTask implements Runnable {
   public final byte mode;
   public final MeasurementService service;
   public final long timestamp;

   /**
    * The dynamite service argument is not stored; this constructor only selects mode 0.
    */
   public DeferredInitTask(AppMeasurementDynamiteService dynamiteService, MeasurementService service, long timestamp) {
      this.mode = 0;
      this.service = service;
      this.timestamp = timestamp;
   }

   public DeferredInitTask(MeasurementService service, long timestamp) {
      this.mode = 1;
      this.service = service;
      this.timestamp = timestamp;
   }

   @Override
   public final void run() {
      byte mode = this.mode;
      long timestamp = this.timestamp;
      MeasurementService service = this.service;
      MeasurementConfig config;
      InitTracker tracker;
      if (mode != 0) {
         tracker = service.initTracker;
         MeasurementService.ensureInitialized(tracker);
         tracker.logTimedEvent(timestamp, "sdk_init");
      } else {
         config = service.config;
         tracker = service.initTracker;
         if (config.isFlagEnabled((FlagContext)null, MeasurementFlags.LEGACY_INIT_EVENT)) {
            MeasurementService.ensureInitialized(tracker);
            tracker.logEvent("legacy_initialize");
         }

         // Both flags must be enabled; if either is off, the sdk_init event is skipped.
         if (config.isFlagEnabled((FlagContext)null, MeasurementFlags.SDK_INIT_EVENT) && config.isFlagEnabled((FlagContext)null, MeasurementFlags.SDK_INIT_EVENT_REQUIRED)) {
            MeasurementService.ensureInitialized(tracker);
            tracker.logTimedEvent(timestamp, "sdk_init");
         }
      }
   }
}
