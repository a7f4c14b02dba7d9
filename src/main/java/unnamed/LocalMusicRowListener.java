/*
 * Handles taps on a local song row of the voice room music sheet, keeping the room's musicItems
 * playlist, its saved copy and the sheet's views in step. The row adapter's source must be the
 * sheet, a ViewBoundsHelper, which supplies the activity and the player views.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.utils.MusicFileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A local song row of the voice room music sheet: its add icon (kind 1) adds the song to the
 * room's playlist or takes it off; a tap on the row (kind 0) adds it and plays it.
 */
public final class LocalMusicRowListener implements View.OnClickListener {
    public final MultiTypeAdapter2 rowAdapter;
    public final TextImageHolder row;
    public final byte kind;

    public LocalMusicRowListener(MultiTypeAdapter2 rowAdapter, TextImageHolder row, byte kind) {
        this.rowAdapter = rowAdapter;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = row.getAdapterPosition();
        if (position < 0 || position >= rowAdapter.items.size()) return;
        ViewBoundsHelper sheet = (ViewBoundsHelper) rowAdapter.source;
        Voice_room_Activity a = sheet.activity;
        MusicItem item = (MusicItem) rowAdapter.items.get(position);
        // The playlist is created on first use, so the steps below never see null.
        if (a.musicItems == null) a.musicItems = new ArrayList<>();
        List<MusicItem> playlist = a.musicItems;
        if (kind == 1 && a.containsMusic(item)) {
            // Removal runs backwards so the indexes stay valid, and it stops playback first when
            // the removed entry is the current song.
            for (int i = playlist.size() - 1; i >= 0; i--) {
                MusicItem entry = playlist.get(i);
                if (entry.getFilePath() != null && entry.getFilePath().equals(item.getFilePath())) {
                    if (entry == a.currentMusic) a.stopMusicPlayback(sheet.playerBar);
                    playlist.remove(i);
                }
            }
            item.setAddedToPlaylist(false);
        } else if (!a.containsMusic(item)) {
            playlist.add(item);
            item.setAddedToPlaylist(true);
        }
        MusicFileHelper.savePlaylist(a, playlist);
        if (kind == 0) {
            int index = 0;
            // The last matching file path gives the index. With no match it stays 0, so the first
            // song plays.
            for (int i = 0; i < playlist.size(); i++) {
                if (item.getFilePath() != null && item.getFilePath().equals(playlist.get(i).getFilePath())) index = i;
            }
            a.playMusicItem(playlist.get(index), index, sheet.playerBar, sheet.titleView, sheet.subtextView, sheet.playIcon,
                    sheet.progressBar, sheet.currentTimeView, sheet.totalTimeView);
        }
        sheet.playlistAdapter.submitItems(playlist);
        a.updateMusicEmptyState(sheet.emptyPlaylist, sheet.playlistView);
        rowAdapter.notifyItemChanged(position);
    }
}
