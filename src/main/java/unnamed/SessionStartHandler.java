/*
 * Starts and resumes measurement sessions. When the service is enabled, startSession records the
 * last active time and derives a session id from the start time in seconds. It stores that id as
 * the _sid user property and in prefs, clears the start-on-resume flag, and logs an _s event, plus
 * an _ssr event when a referrer is stored. onForegroundCheck and onSessionResumed both set that
 * flag when the stored session has expired. onForegroundCheck then starts a session only if the
 * process is in the foreground. onSessionResumed starts one whenever the flag, read from storage
 * on first use, is set.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

public final class SessionStartHandler extends MeasurementComponent {

    public SessionStartHandler(MeasurementService measurementService) {
        super(measurementService);
    }

    public final void startSession(long timeMillis, long elapsedRealtimeAtStart) {
        checkInitialized();
        MeasurementService service = (MeasurementService) this.host;
        // When the service is disabled nothing is written or logged.
        if (service.isEnabled()) {
            MeasurementPrefs prefs = service.prefs;
            MeasurementService.checkPrefs(prefs);
            prefs.lastActiveTime.set(timeMillis);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            LogSink logSink = service.logger;
            MeasurementService.checkLogger(logSink);
            logSink.verbose.log(Long.valueOf(elapsedRealtime), "Session started, time");
            // Integer division truncates to whole seconds, e.g. 12345678 ms gives session id
            // 12345.
            Long sessionId = Long.valueOf(timeMillis / 1000);
            EventLogger eventLogger = service.eventLogger;
            MeasurementService.checkComponent(eventLogger);
            // The same id goes to the user property, the pref and the _s bundle, so all three
            // agree.
            eventLogger.setUserProperty(timeMillis, sessionId, "auto", "_sid");
            MeasurementService.checkPrefs(prefs);
            prefs.sessionId.set(sessionId.longValue());
            // Cleared here so a later resume does not start a second session unless expiry sets
            // the flag again.
            prefs.startSessionOnResume.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId.longValue());
            MeasurementService.checkComponent(eventLogger);
            eventLogger.logEvent(timeMillis, elapsedRealtimeAtStart, bundle, "auto", "_s");
            String referrer = prefs.referrer.get();
            // TextUtils.isEmpty also treats a null referrer as empty, which skips _ssr.
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                MeasurementService.checkComponent(eventLogger);
                eventLogger.logEvent(timeMillis, elapsedRealtimeAtStart, referrerBundle, "auto", "_ssr");
            }
        }
    }

    public final void onForegroundCheck() {
        checkInitialized();
        MeasurementService service = (MeasurementService) this.host;
        MeasurementPrefs prefs = service.prefs;
        MeasurementService.checkPrefs(prefs);
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            MeasurementPrefs currentPrefs = service.prefs;
            MeasurementService.checkPrefs(currentPrefs);
            // Set even when the app is not in the foreground, so the next resume starts the
            // session instead.
            currentPrefs.startSessionOnResume.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; any other importance leaves the
            // session for onSessionResumed.
            if (runningAppProcessInfo.importance != 100) {
                return;
            }
            LogSink logSink = service.logger;
            MeasurementService.checkLogger(logSink);
            logSink.verbose.log("Detected application was in foreground");
            startSession(System.currentTimeMillis(), SystemClock.elapsedRealtime());
        }
    }

    public final void onSessionResumed(long timeMillis, long elapsedRealtime) {
        checkInitialized();
        MeasurementService service = (MeasurementService) this.host;
        LifecycleComponent lifecycleComponent = service.lifecycleComponent;
        MeasurementService.checkComponent(lifecycleComponent);
        // The lifecycle component is resumed before expiry is checked, on every resume.
        lifecycleComponent.onResume();
        MeasurementPrefs prefs = service.prefs;
        MeasurementService.checkPrefs(prefs);
        if (prefs.isSessionExpired(timeMillis)) {
            MeasurementService.checkPrefs(prefs);
            prefs.startSessionOnResume.set(true);
            // An expired session also resets the session tracker before the new active time is
            // written.
            service.getSessionTracker().resetSession();
        }
        MeasurementService.checkPrefs(prefs);
        // Written only after the expiry check, so that check runs against the value stored before
        // this resume.
        prefs.lastActiveTime.set(timeMillis);
        BooleanPref pendingStart = prefs.startSessionOnResume;
        // Reads the stored flag the first time it is needed.
        if (!pendingStart.loaded) {
            pendingStart.loaded = true;
            MeasurementPrefs owner = pendingStart.prefs;
            String key = pendingStart.key;
            boolean defaultValue = pendingStart.defaultValue;
            // The default applies when the key has never been stored.
            pendingStart.value = owner.getPreferences().getBoolean(key, defaultValue);
        }
        if (pendingStart.value) {
            // startSession clears the flag, so consecutive resumes within one session start it
            // once.
            startSession(timeMillis, elapsedRealtime);
        }
    }
}
