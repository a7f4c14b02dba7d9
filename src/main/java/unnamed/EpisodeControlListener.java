/*
 * Previous and next buttons of the music player. The variant byte chooses the direction. Each
 * click moves the activity's current track index with wrap-around, plays that track into the given
 * player views, and refreshes the playlist adapter so it can show the new current item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MusicItem;

import java.util.List;

public final class EpisodeControlListener implements View.OnClickListener {
   public final byte variant;
   public final Voice_room_Activity activity;
   public final MusicPlaylistAdapter adapter;
   public final View rootView;
   public final TextView titleText;
   public final TextView artistText;
   public final ImageView coverImage;
   public final SeekBar progressBar;
   public final TextView durationText;
   public final TextView positionText;

   public EpisodeControlListener(Voice_room_Activity activity, MusicPlaylistAdapter adapter, View rootView, TextView titleText, TextView artistText, ImageView coverImage, SeekBar progressBar, TextView durationText, TextView positionText, byte variant) {
      this.variant = variant;
      this.activity = activity;
      this.adapter = adapter;
      this.rootView = rootView;
      this.titleText = titleText;
      this.artistText = artistText;
      this.coverImage = coverImage;
      this.progressBar = progressBar;
      this.durationText = durationText;
      this.positionText = positionText;
   }

   @Override
   public final void onClick(View view) {
      byte variant = this.variant;
      MusicPlaylistAdapter adapter = this.adapter;
      switch (variant) {
         case 0: {
            // previous track, wrapping to the last one
            Voice_room_Activity activity = this.activity;
            List list = activity.musicList;
            // A null or empty list makes the click do nothing, which avoids indexing into an empty
            // list.
            if (list != null && !list.isEmpty()) {
               int index = activity.currentMusicIndex - 1;
               activity.currentMusicIndex = index;
               // Example: with 3 tracks and index 0, the index becomes -1 and wraps to 2.
               if (index < 0) {
                  index = activity.musicList.size() - 1;
                  activity.currentMusicIndex = index;
               }
               // The index is written back to the activity before playback, so the adapter refresh
               // below sees the new current track.
               activity.playMusicItem((MusicItem) activity.musicList.get(index), activity.currentMusicIndex, this.rootView, this.titleText, this.artistText, this.coverImage, this.progressBar, this.durationText, this.positionText);
               adapter.notifyDataSetChanged();
            }
            return;
         }
         default: {
            // next track, wrapping to the first one
            Voice_room_Activity activity = this.activity;
            List list = activity.musicList;
            if (list != null && !list.isEmpty()) {
               // Example: with 3 tracks and index 2, the index becomes 3, which is not less than
               // 3, so it wraps to 0.
               if (++activity.currentMusicIndex >= activity.musicList.size()) {
                  activity.currentMusicIndex = 0;
               }
               activity.playMusicItem((MusicItem) activity.musicList.get(activity.currentMusicIndex), activity.currentMusicIndex, this.rootView, this.titleText, this.artistText, this.coverImage, this.progressBar, this.durationText, this.positionText);
               adapter.notifyDataSetChanged();
            }
            return;
         }
      }
   }
}
