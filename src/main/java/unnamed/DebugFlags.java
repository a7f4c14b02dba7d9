package unnamed;

import android.util.Log;

import androidx.camera.core.Logger;

/** Stands for camera-core's Logger and camera-pipe's Log as the camera copies call them; where a copy dropped the message, the tag alone is logged. */
public final class DebugFlags {
    private DebugFlags() {}

    public static boolean isEnabled(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    public static boolean isTagEnabled(String tag) {
        return Logger.isDebugEnabled(tag);
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable("CXCP", Log.DEBUG);
    }

    public static boolean isErrorLoggable() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }

    public static void log(String tag) {
        Logger.d(tag, tag);
    }

    public static void debug(String tag) {
        Logger.d(tag, tag);
    }

    public static void logDebug(String tag) {
        Logger.d(tag, tag);
    }

    public static void logWarning(String tag, String message) {
        Logger.w(tag, message);
    }

    public static void logError(String tag, String message, Throwable t) {
        Logger.e(tag, message, t);
    }
}
