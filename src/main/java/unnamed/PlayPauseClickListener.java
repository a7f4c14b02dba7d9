/*
 * Toggles the voice room's music from the play/pause button. With no current song, the first
 * playlist item starts through playMusicItem and the whole list is redrawn; a null or empty list
 * does nothing. Otherwise isMusicPlaying flips: a pause stops the engine channel's mixing, and a
 * resume restarts the mixing and the seek bar updates. Only this toggle path ends with
 * bindMusicPlayer redrawing the player bar.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Kind 2: the voice room music sheet's play/pause button: a playing track pauses, a paused one
 * goes on, and with nothing chosen the playlist's first song starts.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public final Voice_room_Activity activity;
    public final ImageView playIcon;
    public final View playerBar;
    public final SeekBar progressBar;
    public final TextView currentTimeView;
    public final TextView totalTimeView;
    public final TextView titleView;
    public final TextView subtextView;
    public final MusicPlaylistAdapter playlistAdapter;
    /**
     * Stored by the constructor; onClick never reads it.
     */
    public final byte kind;

    public PlayPauseClickListener(Voice_room_Activity activity, ImageView playIcon, View playerBar, SeekBar progressBar,
            TextView currentTimeView, TextView totalTimeView, TextView titleView, TextView subtextView,
            MusicPlaylistAdapter playlistAdapter, byte kind) {
        this.activity = activity;
        this.playIcon = playIcon;
        this.playerBar = playerBar;
        this.progressBar = progressBar;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.titleView = titleView;
        this.subtextView = subtextView;
        this.playlistAdapter = playlistAdapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Voice_room_Activity a = activity;
        if (a.currentMusic == null) {
            if (a.musicItems != null && !a.musicItems.isEmpty()) {
                a.playMusicItem(a.musicItems.get(0), 0, playerBar, titleView, subtextView, playIcon, progressBar, currentTimeView, totalTimeView);
                // The whole playlist is redrawn after the first song starts.
                playlistAdapter.notifyDataSetChanged();
            }
            return;
        }
        // With no engine or no channel, the flag still flips and the bar is redrawn, but no mix is
        // paused or resumed.
        MediaChannel channel = a.agoraEngine != null ? a.agoraEngine.channel : null;
        if (a.isMusicPlaying) {
            if (channel != null) channel.pauseMixing();
            a.isMusicPlaying = false;
        } else {
            if (channel != null) channel.resumeMixing();
            a.isMusicPlaying = true;
            // Only a resume restarts the seek bar updates; the pause branch leaves them as they
            // are.
            a.startSeekBarUpdates(progressBar, currentTimeView, totalTimeView);
        }
        a.bindMusicPlayer(playerBar, titleView, subtextView, playIcon);
    }
}
