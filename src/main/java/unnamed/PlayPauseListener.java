/*
 * Toggles the live room's music from the play/pause button. With no current track, the first
 * playlist entry plays through playTrack and the adapter is given the playlist again. Otherwise
 * musicPlaying flips. A pause stops the engine's mixing and takes the progress ticker off
 * musicHandler; a resume restarts the mixing and the progress updates. updatePlayerBar then
 * redraws the bar for the new state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * The music sheet's play/pause button: with no track it starts the first one of the playlist;
 * otherwise it pauses or resumes the mix.
 */
public final class PlayPauseListener implements View.OnClickListener {
    public final LiveStreaming activity;
    public final ImageView playIcon;
    public final View playerBar;
    public final SeekBar progressBar;
    public final TextView currentTimeView;
    public final TextView totalTimeView;
    public final TextView titleView;
    public final TextView subtextView;
    public final MusicAdapter adapter;
    public final byte kind;

    public PlayPauseListener(LiveStreaming activity, ImageView playIcon, View playerBar, SeekBar progressBar,
            TextView currentTimeView, TextView totalTimeView, TextView titleView, TextView subtextView,
            MusicAdapter adapter, byte kind) {
        this.activity = activity;
        this.playIcon = playIcon;
        this.playerBar = playerBar;
        this.progressBar = progressBar;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.titleView = titleView;
        this.subtextView = subtextView;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LiveStreaming a = activity;
        if (a.currentTrack == null) {
            // The playlist must be non-null here, because it is read without a check; an empty one
            // makes the click do nothing.
            if (a.playlist.isEmpty()) return;
            a.playTrack(a.playlist.get(0), 0, playerBar, titleView, subtextView, playIcon, progressBar,
                    currentTimeView, totalTimeView);
            adapter.submit(a.playlist);
            return;
        }
        // room and room.engine must be non-null whenever a track is current, because both are used
        // without checks.
        MediaChannel engine = a.room.engine;
        if (a.musicPlaying) {
            engine.pauseMixing();
            a.musicPlaying = false;
            // Taking the ticker off musicHandler halts the progress updates while paused;
            // startProgressUpdates brings them back on resume.
            a.musicHandler.removeCallbacks(a.progressTicker);
        } else {
            engine.resumeMixing();
            a.musicPlaying = true;
            a.startProgressUpdates(progressBar, currentTimeView, totalTimeView);
        }
        a.updatePlayerBar(playerBar, titleView, subtextView, playIcon);
    }
}
