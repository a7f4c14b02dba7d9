package unnamed;

import android.util.Log;

/** A video engine that ThermalStateManager tells of thermal changes (ThermalListenerEntry kind 0): it logs and pushes its video configuration again. */
public abstract class VideoEngine {
    public static void logInfo(String message) {
        Log.i("VideoEngine", message);
    }

    /** Applies the engine's video configuration for the current thermal level. */
    public abstract void pushVideoConfig();
}
