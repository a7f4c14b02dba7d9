/*
 * Reads sessions settings from the application's meta-data bundle once, at construction, and
 * exposes each one as a nullable value. A key that is absent gives null rather than a default.
 * refresh does nothing and completes at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class SessionsMetaData implements SettingsProvider {
    public final Bundle metaData;

    public SessionsMetaData(Context ctx) {
        Bundle md;
        try {
            ctx.getClass();
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), 128);
            md = info.metaData;
            // A package with no meta-data gives a null bundle; it is replaced with an empty one so
            // that the getters need no null check.
            if (md == null) {
                md = Bundle.EMPTY;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // passed on to the caller without a checked exception
            throw sneakyThrow(e);
        }
        this.metaData = md;
    }

    @Override
    public DurationValue getRestartTimeout() {
        if (this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            int value = this.metaData.getInt("firebase_sessions_sessions_restart_timeout");
            // The integer is taken as seconds, so 1800 becomes a 30-minute duration.
            long durationSeconds = DurationKt.toDuration(value, DurationUnit.SECONDS);
            return new DurationValue(durationSeconds);
        }
        return null;
    }

    @Override
    public Double getSamplingRate() {
        // A missing key gives null rather than 0.0.
        if (this.metaData.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(this.metaData.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public Boolean getSessionsEnabled() {
        if (this.metaData.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(this.metaData.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public Object refresh(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
