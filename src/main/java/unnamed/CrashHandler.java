package unnamed;

import android.util.Log;

import com.calbetro.probasilive.CalbeTroApplication;

/** Keeps the app alive on LiveKit audio errors; every other crash goes to the previous handler. */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (CalbeTroApplication.isLiveKitAudioError(e)) {
            Log.w("CrashHandler", "LiveKit audio error ignored", e);
            return;
        }
        if (previous != null) previous.uncaughtException(thread, e);
    }
}
