/*
 * Handles the music sheet's local tab in two roles. One instance, built with the screen and the
 * sheet's views, is stored as the row adapter's source, and each row's listener copies those views
 * from it. A row click adds a missing track to the screen's playlist, or for the icon removes
 * every entry with the same file path. In either case the playlist is saved, the playlist adapter
 * is refreshed and the row is redrawn.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.utils.MusicFileHelper;

import java.util.List;

/**
 * The music sheet's local tab. Built with the screen and the sheet's views, it is the local
 * list's source (MultiTypeAdapter2 type 3). Built for a row, it is that row's click: kind 0 (the
 * row) plays the track, adding it to the playlist first; kind 1 (its icon) adds the track to the
 * saved playlist or takes it out.
 */
public final class LocalMusicListener implements View.OnClickListener {
    public final LiveStreaming activity;
    public final View playerBar;
    public final TextView titleView;
    public final TextView subtextView;
    public final ImageView playIcon;
    public final SeekBar progressBar;
    public final TextView currentTimeView;
    public final TextView totalTimeView;
    public final MusicAdapter playlistAdapter;
    public final MultiTypeAdapter2[] localHolder;
    public final View emptyPlaylist;
    public final View playlistView;

    public final MultiTypeAdapter2 rowAdapter;
    public final LocalMusicViewHolder row;
    public final byte kind;

    public LocalMusicListener(LiveStreaming activity, View playerBar, TextView titleView, TextView subtextView,
            ImageView playIcon, SeekBar progressBar, TextView currentTimeView, TextView totalTimeView,
            MusicAdapter playlistAdapter, MultiTypeAdapter2[] localHolder, View emptyPlaylist, View playlistView) {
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
        this.rowAdapter = null;
        this.row = null;
        // The sheet instance has no row, so onClick relies on the row constructor, which sets
        // rowAdapter and row.
        this.kind = -1;
    }

    public LocalMusicListener(MultiTypeAdapter2 rowAdapter, LocalMusicViewHolder row, byte kind) {
        // rowAdapter.source must be the sheet instance, and its fields are copied so each row
        // listener can reach the player and playlist views.
        LocalMusicListener sheet = (LocalMusicListener) rowAdapter.source;
        this.activity = sheet.activity;
        this.playerBar = sheet.playerBar;
        this.titleView = sheet.titleView;
        this.subtextView = sheet.subtextView;
        this.playIcon = sheet.playIcon;
        this.progressBar = sheet.progressBar;
        this.currentTimeView = sheet.currentTimeView;
        this.totalTimeView = sheet.totalTimeView;
        this.playlistAdapter = sheet.playlistAdapter;
        this.localHolder = sheet.localHolder;
        this.emptyPlaylist = sheet.emptyPlaylist;
        this.playlistView = sheet.playlistView;
        this.rowAdapter = rowAdapter;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int position = row.getAdapterPosition();
        // A position of -1 (the row is no longer bound) or one past the end of the items means a
        // stale tap, which is ignored.
        if (position < 0 || position >= rowAdapter.items.size()) return;
        MusicItem item = (MusicItem) rowAdapter.items.get(position);
        LiveStreaming a = activity;
        List<MusicItem> playlist = a.playlist;
        if (kind == 1 && a.isInPlaylist(item)) {
            // The loop walks backwards so remove(i) skips no entry. When the removed entry is the
            // playing track, compared by identity, it is stopped first.
            for (int i = playlist.size() - 1; i >= 0; i--) {
                MusicItem entry = playlist.get(i);
                if (entry.getFilePath() != null && entry.getFilePath().equals(item.getFilePath())) {
                    if (entry == a.currentTrack) a.stopMusic(playerBar);
                    playlist.remove(i);
                }
            }
            item.setAddedToPlaylist(false);
        } else if (!a.isInPlaylist(item)) {
            playlist.add(item);
            item.setAddedToPlaylist(true);
        }
        MusicFileHelper.savePlaylist(a, playlist);
        if (kind == 0) {
            int index = 0;
            // The last entry with the same file path wins. If none matches, for example with a
            // null path, index stays 0 and the first entry plays. In [A, B, C], tapping B plays
            // index 1.
            for (int i = 0; i < playlist.size(); i++) {
                if (item.getFilePath() != null && item.getFilePath().equals(playlist.get(i).getFilePath())) index = i;
            }
            a.playTrack(playlist.get(index), index, playerBar, titleView, subtextView, playIcon, progressBar,
                    currentTimeView, totalTimeView);
        }
        // Refreshing after the save keeps the playlist view, its empty state and this row's icon
        // in step with the list.
        playlistAdapter.submit(playlist);
        a.updatePlaylistEmpty(emptyPlaylist, playlistView);
        rowAdapter.notifyItemChanged(position);
    }
}
