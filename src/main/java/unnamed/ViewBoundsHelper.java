/*
 * Bundles the voice room music sheet's views and adapters into one object so the local music rows
 * can reach them. It only stores what the constructor is given and adds no behavior of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * The voice room music sheet as its local-music rows act on it (MultiTypeAdapter2 mode 4, through
 * LocalMusicRowListener): the player bar's views, the playlist adapter and the local list's slot.
 */
public final class ViewBoundsHelper {
    public final Voice_room_Activity activity;
    public final View playerBar;
    public final TextView titleView;
    public final TextView subtextView;
    public final ImageView playIcon;
    public final SeekBar progressBar;
    public final TextView currentTimeView;
    public final TextView totalTimeView;
    public final MusicPlaylistAdapter playlistAdapter;
    /**
     * An array rather than a plain field: the reference is final, but its element can be replaced,
     * and every holder of the same array sees the adapter placed in it.
     */
    public final MultiTypeAdapter2[] localHolder;
    public final View emptyPlaylist;
    public final View playlistView;

    /**
     * Nothing is checked or copied; the caller keeps every view and the holder array, and this
     * object only keeps references to them.
     */
    public ViewBoundsHelper(Voice_room_Activity activity, View playerBar, TextView titleView, TextView subtextView,
            ImageView playIcon, SeekBar progressBar, TextView currentTimeView, TextView totalTimeView,
            MusicPlaylistAdapter playlistAdapter, MultiTypeAdapter2[] localHolder, View emptyPlaylist, View playlistView) {
        this.activity = activity;
        this.playerBar = playerBar;
        this.titleView = titleView;
        this.subtextView = subtextView;
        this.playIcon = playIcon;
        this.progressBar = progressBar;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.playlistAdapter = playlistAdapter;
        this.localHolder = localHolder;
        this.emptyPlaylist = emptyPlaylist;
        this.playlistView = playlistView;
    }
}
