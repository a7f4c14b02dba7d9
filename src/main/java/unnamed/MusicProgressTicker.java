package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Moves the music sheet's progress bar and time labels with the engine's mix position, once a
 * second while music plays. When a track ends the next one plays (or the same one with repeat
 * on); after the last track the music stops.
 */
public final class MusicProgressTicker implements Runnable {
    public final LiveStreaming activity;
    public final SeekBar progressBar;
    public final TextView currentTimeView;
    public final TextView totalTimeView;
    public final byte kind;

    public MusicProgressTicker(LiveStreaming activity, SeekBar progressBar, TextView currentTimeView,
            TextView totalTimeView, byte kind) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LiveStreaming a = activity;
        if (!a.musicPlaying || a.isClosing() || a.room == null || a.room.engine == null) return;
        MediaChannel engine = a.room.engine;
        int duration = engine.getMixingDuration();
        int position = engine.getMixingPosition();
        if (progressBar != null && duration > 0) {
            progressBar.setMax(duration);
            progressBar.setProgress(position);
        }
        if (currentTimeView != null) currentTimeView.setText(LiveStreaming.formatDuration(position));
        if (totalTimeView != null) totalTimeView.setText(LiveStreaming.formatDuration(duration));
        if (duration > 0 && position >= duration) {
            int next = a.repeat ? a.currentIndex : a.currentIndex + 1;
            if (next >= 0 && next < a.playlist.size()) {
                a.currentTrack = a.playlist.get(next);
                a.currentIndex = next;
                engine.startMixing(a.currentTrack.getFilePath());
            } else {
                a.stopMusic(null);
                return;
            }
        }
        a.musicHandler.postDelayed(this, 1000L);
    }
}
