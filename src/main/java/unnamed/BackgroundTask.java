/*
 * Runnable whose behaviour depends on the taskId byte. Id 0 loads EmojiCompat inside a trace
 * section when it is configured. Id 2 polls thermal headroom, updates ThermalStateManager,
 * notifies its listeners, and reschedules itself every 10 seconds while listeners exist. Ids 1, 3,
 * 4 and 5 do nothing. Any other id, including the 6 set by the TaskOwner constructor, reads the
 * process's memory state and kills the process when its importance is 400 or higher. NOOP_TASK and
 * IDLE_TASK are shared instances whose run does nothing.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Build;
import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

public final class BackgroundTask implements Runnable {
    public static final BackgroundTask IDLE_TASK;
    public static final BackgroundTask NOOP_TASK;
    public final byte taskId;

    @Override
    public final void run() {
        byte b = this.taskId;
        int i = 0;
        switch (b) {
            case 0:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // i becomes 1 only when EmojiCompat is configured, so get() is never called on
                    // an unconfigured instance.
                    if (EmojiCompat.isConfigured()) {
                        i = 1;
                    }
                    if (i != 0) {
                        EmojiCompat.get().load();
                    }
                    return;
                } finally {
                    // Ends the trace section even if load() throws.
                    Trace.endSection();
                }
            case 1:
                return;
            case 2:
                // With no listeners left, polling stops: the method returns without reposting
                // itself, and the manager is marked disabled.
                if (ThermalStateManager.listeners.isEmpty()) {
                    ThermalStateManager.enabled = false;
                    return;
                }
                // The headroom query needs Android R or later and a power manager. Without them,
                // listeners are still notified and polling continues.
                if (ThermalStateManager.powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    float thermalHeadroom;
                    try {
                        thermalHeadroom = WindowInsetsHelper.thermalHeadroom(ThermalStateManager.powerManager);
                    } catch (Throwable th) {
                        // no reading available; NaN skips the update below
                        thermalHeadroom = Float.NaN;
                    }
                    // A NaN or non-positive reading leaves forcedThermalLevel unchanged.
                    if (!Float.isNaN(thermalHeadroom) && thermalHeadroom > 0.0f) {
                        int headroomLevel;
                        // The headroom level is 2 at 0.9 or above, 1 at 0.75 or above, and 0 below
                        // that.
                        if (thermalHeadroom >= 0.9f) {
                            headroomLevel = 2;
                        } else if (thermalHeadroom >= 0.75f) {
                            headroomLevel = 1;
                        } else {
                            headroomLevel = 0;
                        }
                        int severity = 1;
                        // Severity is 2 at about 0.8 or above, 0 below 0.65, and otherwise keeps
                        // its initial value of 1.
                        if (thermalHeadroom >= 0.79999995f) {
                            severity = 2;
                        } else if (!(thermalHeadroom >= 0.65f)) {
                            severity = 0;
                        }
                        int i4 = ThermalStateManager.forcedThermalLevel;
                        // A higher or equal level replaces the current one. A lower level only
                        // lets it drop to the severity. Example: current 2, headroom 0.7 gives
                        // level 0 and severity 1, so the new value is min(2, 1) = 1.
                        ThermalStateManager.forcedThermalLevel = headroomLevel < i4 ? Math.min(i4, severity) : headroomLevel;
                    }
                }
                ThermalStateManager.notifyThermalListeners();
                // Reposting itself on the main handler makes this a 10-second polling loop until
                // the listener set is empty.
                ThermalStateManager.mainHandler.postDelayed(this, 10000L);
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            default:
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                boolean z2 = false;
                boolean queried = true;
                try {
                    // Fills in runningAppProcessInfo. If this throws, queried stays false and the
                    // process is left running.
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                } catch (RuntimeException e) {
                    // importance unknown; keep the process alive
                    queried = false;
                }
                if (queried) {
                    new StringBuilder(String.valueOf(runningAppProcessInfo.importance).length() + 17);
                    z2 = runningAppProcessInfo.importance >= 400;
                }
                if (new Boolean(z2).booleanValue()) {
                    // System.exit(0) runs only if killProcess returns.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }
                return;
        }
    }

    public BackgroundTask(byte b) {
        this.taskId = b;
    }

    private final void reset() {
    }

    static {
        BackgroundTask backgroundTask = new BackgroundTask((byte) 5);
        NOOP_TASK = backgroundTask;
        BackgroundTask backgroundTask2 = new BackgroundTask((byte) 3);
        IDLE_TASK = backgroundTask2;
    }

    private final void cleanUp() {
    }

    private final void warmUp() {
    }

    private final void flush() {
    }

    /**
     * The TaskOwner argument is ignored; the id is always 6, which run handles in its default
     * branch.
     */
    public BackgroundTask(TaskOwner taskOwner) {
        this.taskId = (byte) 6;
    }
}
