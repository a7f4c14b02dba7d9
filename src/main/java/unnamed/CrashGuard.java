/*
 * Records objects that hit a crash in a weak set. When the Facebook SDK allows auto logging, it
 * also analyses the throwable and saves a CrashShield report.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashGuard {
    public static final Set reportedObjects = Collections.newSetFromMap(new WeakHashMap());
    public static boolean enabled = false;

    public static void reportCrash(Object obj, Throwable th) {
        // A null object throws even while reporting is disabled.
        Objects.requireNonNull(obj);
        if (!enabled) {
            return;
        }
        // The object is recorded even when auto logging is off, and the weak map drops it once it
        // is collected.
        reportedObjects.add(obj);
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) {
            return;
        }
        ExceptionAnalyzer.execute(th);
        InstrumentData.Builder.build(th, InstrumentData.Type.CrashShield).save();
    }
}
