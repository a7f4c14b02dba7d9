package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * The music player's progress (kind 2): while a track plays, the seek bar and the elapsed and total
 * times follow the room's music mix, refreshed twice a second on the room's animHandler. It stops
 * re-posting itself once playback stops or the engine is gone.
 */
public final class SeekBarProgressUpdater implements Runnable {
    public final Voice_room_Activity activity;
    public final SeekBar seekBar;
    public final TextView currentTime;
    public final TextView totalTime;
    public final byte kind;

    public SeekBarProgressUpdater(Voice_room_Activity activity, SeekBar seekBar, TextView currentTime,
                                  TextView totalTime, byte kind) {
        this.activity = activity;
        this.seekBar = seekBar;
        this.currentTime = currentTime;
        this.totalTime = totalTime;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.agoraEngine == null || activity.agoraEngine.channel == null || !activity.isMusicPlaying) return;
        MediaChannel channel = activity.agoraEngine.channel;
        int duration = Math.max(0, channel.getMixingDuration());
        int position = Math.max(0, Math.min(channel.getMixingPosition(), duration));
        if (seekBar != null) {
            seekBar.setMax(duration);
            seekBar.setProgress(position);
        }
        if (currentTime != null) currentTime.setText(Voice_room_Activity.formatDuration(position));
        if (totalTime != null) totalTime.setText(Voice_room_Activity.formatDuration(duration));
        activity.animHandler.postDelayed(this, 500);
    }
}
