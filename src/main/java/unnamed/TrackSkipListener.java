/*
 * Moves the live room's music playback one track back or forward. The neighbour of the activity's
 * current index is picked from its playlist and played through the activity with the sheet's
 * player views. The adapter is then handed the playlist again so its rows redraw.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.model.MusicItem;

import java.util.List;

/** The music sheet's previous (kind 0) and next (kind 1) buttons; both wrap around the playlist. */
public final class TrackSkipListener implements View.OnClickListener {
    public final LiveStreaming activity;
    public final MusicAdapter adapter;
    public final View playerBar;
    public final TextView titleView;
    public final TextView subtextView;
    public final ImageView playIcon;
    public final SeekBar progressBar;
    public final TextView currentTimeView;
    public final TextView totalTimeView;
    public final byte kind;

    public TrackSkipListener(LiveStreaming activity, MusicAdapter adapter, View playerBar, TextView titleView,
            TextView subtextView, ImageView playIcon, SeekBar progressBar, TextView currentTimeView,
            TextView totalTimeView, byte kind) {
        this.activity = activity;
        this.adapter = adapter;
        this.playerBar = playerBar;
        this.titleView = titleView;
        this.subtextView = subtextView;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LiveStreaming a = activity;
        List<MusicItem> playlist = a.playlist;
        int size = playlist.size();
        // With an empty playlist there is nothing to play, and the modulo below would divide by
        // zero.
        if (size == 0) return;
        int index = a.currentIndex + (kind == 0 ? -1 : 1);
        // Java's % keeps the sign of the left operand, so adding size and taking % again maps -1
        // to the last index. For size 4, index -1 gives (-1 + 4) % 4 = 3, and index 4 gives (0 +
        // 4) % 4 = 0.
        index = (index % size + size) % size;
        a.playTrack(playlist.get(index), index, playerBar, titleView, subtextView, playIcon, progressBar,
                currentTimeView, totalTimeView);
        adapter.submit(playlist);
    }
}
