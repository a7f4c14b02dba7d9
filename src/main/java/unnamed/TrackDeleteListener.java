package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.utils.MusicFileHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * The confirm button of the "remove from playlist" sheet (ViewLongClickListener kinds 1 and 3):
 * the track leaves the saved playlist and its saved copy is deleted; a playing track stops first.
 * Kind 0 is the live room's playlist, kind 1 the voice room's.
 */
public final class TrackDeleteListener implements View.OnClickListener {
    public final Object activity;
    public final BottomSheetDialog dialog;
    public final MusicItem item;
    public final View playerBar;
    public final int position;
    public final Object adapter;
    public final View emptyView;
    public final View listView;
    public final byte kind;

    public TrackDeleteListener(Object activity, BottomSheetDialog dialog, MusicItem item, View playerBar, int position,
            Object adapter, View emptyView, View listView, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
        this.playerBar = playerBar;
        this.position = position;
        this.adapter = adapter;
        this.emptyView = emptyView;
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            LiveStreaming live = (LiveStreaming) activity;
            if (item.isPlaying()) live.stopMusic(playerBar);
            remove(live.playlist, live);
            if (adapter != null) ((MusicAdapter) adapter).submit(live.playlist);
            live.updatePlaylistEmpty(emptyView, listView);
        } else {
            Voice_room_Activity voice = (Voice_room_Activity) activity;
            if (item.isPlaying()) voice.stopMusicPlayback(playerBar);
            remove(voice.musicItems, voice);
            if (adapter != null) ((MusicPlaylistAdapter) adapter).submitItems(voice.musicItems);
            voice.updateMusicEmptyState(emptyView, listView);
        }
        dialog.dismiss();
    }

    /** The long-pressed row is taken out when it still holds the track, else the track itself. */
    public final void remove(List<MusicItem> playlist, android.content.Context context) {
        if (playlist == null) return;
        if (position >= 0 && position < playlist.size() && playlist.get(position) == item) playlist.remove(position);
        else playlist.remove(item);
        MusicFileHelper.deleteSavedMusic(item.getFilePath());
        MusicFileHelper.savePlaylist(context, playlist);
    }
}
