/*
 * Tracks the device's thermal state as level 0, 1 or 2, and notifies registered listeners when the
 * effective level changes. The effective level is the larger of the system-reported level and a
 * forced level. Each listener entry is either a video engine, which logs the level and pushes a
 * new video config, or a decoration view, whose animation pauses above level 0 and resumes at 0.
 * Registration reads the status once and then subscribes to changes, on Android 10 and above only.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.calbetro.probasilive.decoration.DecorationView;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ThermalStateManager {
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean thermalListenerRegistered;
    public static boolean enabled;
    public static PowerManager powerManager;
    public static final BackgroundTask thermalTarget = new BackgroundTask((byte) 2);
    public static volatile int currentThermalLevel;
    public static int lastThermalLevel;
    public static int forcedThermalLevel;

    public static void notifyThermalListeners() {
        int level = Math.max(lastThermalLevel, forcedThermalLevel);
        // Listeners are notified only on a change, so repeated calls with the same level do
        // nothing.
        if (level != currentThermalLevel) {
            currentThermalLevel = level;
            // The copy-on-write set lets entries be added or removed during this loop without
            // disturbing the current pass.
            for (ThermalListenerEntry entry : (CopyOnWriteArraySet<ThermalListenerEntry>) listeners) {
                byte type = entry.type;
                Object target = entry.target;

                switch (type) {
                    case 0: {
                        VideoEngine engine = (VideoEngine) target;

                        VideoEngine.logInfo(StringBuilderUtil.wrap(level, "thermal level ", " \u2014 video load ")
                                .append(level == 0 ? "normal" : "reduced").toString());

                        engine.pushVideoConfig();
                        break;
                    }

                    default: {
                        DecorationView decorationView = (DecorationView) target;
                        if (level > 0) decorationView.pauseAnimation();
                        else decorationView.resumeAnimation();
                        break;
                    }
                }
            }
        }
    }

    public static synchronized void registerThermalListener(Context context) {
        // Under the class lock, this flag turns later calls into no-ops; a null power manager
        // returns before the flag is set, so a later call can try again.
        if (!thermalListenerRegistered && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            powerManager = (PowerManager) context.getApplicationContext()
                    .getSystemService(Context.POWER_SERVICE);
            if (powerManager == null) return;
            thermalListenerRegistered = true;
            int status = powerManager.getCurrentThermalStatus();
            // Status 3 and above maps to level 2, status 2 to level 1, and anything lower to 0;
            // e.g. status 4 gives 2.
            int level = status >= 3 ? 2 : (status >= 2 ? 1 : 0);
            lastThermalLevel = level;
            // The current level is set directly without notifying, so the first reading triggers
            // no callbacks.
            currentThermalLevel = level;
            // Each status change maps to a level the same way as the first reading.
            powerManager.addThermalStatusListener(
                    context.getMainExecutor(),
                    newStatus -> {
                        // This callback runs on the main thread, through the context's main
                        // executor.
                        lastThermalLevel = newStatus >= 3 ? 2 : (newStatus >= 2 ? 1 : 0);
                        notifyThermalListeners();
                    }
            );
        }
    }
}
