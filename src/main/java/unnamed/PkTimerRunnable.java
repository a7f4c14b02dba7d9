package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.PkModels;

import java.util.Locale;

/**
 * The PK strip's countdown: shows the time left of the running match as mm:ss each second until
 * the match ends or the strip is hidden (hidePkStrip removes it and clears pkTimer).
 */
public final class PkTimerRunnable implements Runnable {
    public final LiveStreaming activity;

    public PkTimerRunnable(LiveStreaming activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LiveStreaming a = activity;
        if (a.pkTimer != this || a.isClosing()) return;
        PkModels.Match match = a.pkMatch;
        long left = match != null ? PkModels.remainingMs(match.endsAt) : 0L;
        if (a.pkTimerText != null) {
            long seconds = (left + 999L) / 1000L;
            a.pkTimerText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L));
        }
        if (left > 0L) {
            a.handler.postDelayed(this, 1000L);
        } else {
            // Time is up: the server's state says who won.
            a.refreshPkState();
        }
    }
}
