/*
 * Appends a saved song to a room's playlist, writes the list out with MusicFileHelper, hands it to
 * the sheet's adapter and updates the empty state. Kind 1 casts the sheet and the adapter to the
 * live room's types. Every other kind takes the voice room's types, so a sheet or adapter of the
 * wrong type throws ClassCastException. A null list is created first. The list is saved and
 * resubmitted even when the song was already on it.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.utils.MusicFileHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A song copied into app_saved_music (UiTask kinds 3 and 6) joins the room's saved playlist on the
 * UI thread: kind 1 the live room's, kind 2 the voice room's. A copy already on the list is not
 * added twice.
 */
public final class PlaylistAddTask implements Runnable {
    public final Object sheet;
    public final String savedPath;
    public final MusicItem item;
    public final Object adapter;
    public final View emptyView;
    public final View listView;
    /**
     * In run, 1 selects the live room's types and any other value selects the voice room's.
     */
    public final byte kind;

    public PlaylistAddTask(Object sheet, String savedPath, MusicItem item, Object adapter, View emptyView, View listView, byte kind) {
        this.sheet = sheet;
        this.savedPath = savedPath;
        this.item = item;
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            LiveStreaming a = ((LocalMusicListener) sheet).activity;
            if (a.playlist == null) a.playlist = new ArrayList<>();
            add(a.playlist);
            MusicFileHelper.savePlaylist(a, a.playlist);
            ((MusicAdapter) adapter).submit(a.playlist);
            a.updatePlaylistEmpty(emptyView, listView);
            return;
        }
        Voice_room_Activity a = ((ViewBoundsHelper) sheet).activity;
        if (a.musicItems == null) a.musicItems = new ArrayList<>();
        add(a.musicItems);
        MusicFileHelper.savePlaylist(a, a.musicItems);
        ((MusicPlaylistAdapter) adapter).submitItems(a.musicItems);
        a.updateMusicEmptyState(emptyView, listView);
    }

    private void add(List<MusicItem> playlist) {
        for (MusicItem m : playlist) {
            // Duplicates are matched by file path. Saving /music/a.mp3 a second time finds an
            // entry with that path and returns, so the list keeps one entry. With savedPath null
            // nothing matches, and the item is always appended.
            if (savedPath != null && savedPath.equals(m.getFilePath())) return;
        }
        playlist.add(item);
    }
}
