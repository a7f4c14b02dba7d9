package unnamed;

import android.os.Looper;

/** Stands for a library's main-thread precondition (as play-services' Preconditions.checkMainThread): ListenerBroadcaster tells its listeners on the main thread only. */
public final class UiThreadChecks {
    private UiThreadChecks() {}

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called on the main application thread");
        }
    }
}
