/*
 * Runnable that carries three untyped parameters and a kind byte, and on run performs one task for
 * the app's screens. The tasks are unfriending a person, applying a loaded SVG or SVGA result,
 * building a video thumbnail, passing a peer message to handleRtmMessage, scanning device music,
 * setting a user's seat frame, and sending a mic invitation. Kinds that gather data hand their
 * result to a DispatchTask. The thumbnail kind posts it on ImageLoader's main handler; the music
 * scan runs it on the activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.PeopleApi;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * One Runnable for several unrelated tasks. The kind chooses the branch and how param1 to param3
 * are cast, so a mismatched kind and parameters throws ClassCastException. The library kinds 2
 * and 5 are LibraryTaskRunnable's.
 */
public final class TaskRunnable implements Runnable {

    public final byte kind;

    public final Object param1;
    public final Object param2;
    public final Object param3;

    public TaskRunnable(Object param1, Object param2, Object param3, byte kind) {
        this.kind = kind;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object param3 = this.param3;
        Object param2 = this.param2;
        Object param1 = this.param1;
        switch (kind) {
            case 0: {
                Activity activity = (Activity) param1;
                ApiModels.Person person = (ApiModels.Person) param2;
                PersonClickListener friendCallback = (PersonClickListener) param3;
                // Calls unfriend with the person's id through the PeopleApi service. Retrofit's
                // enqueue delivers the reply asynchronously to UnfriendCallback, which gets the
                // activity, the person and a FieldSink of kind 29 wrapping the callback.
                Call<ApiModels.FriendStateResponse> call = ApiClient.get(activity).create(PeopleApi.class)
                        .unfriend(person.id);
                call.enqueue(new UnfriendCallback(activity, person, new FieldSink(activity, friendCallback, (byte) 29), null));
                break;
            }

            case 3: {
                String url = (String) param1;
                ImageView imageView = (ImageView) param2;
                PictureDrawable pictureDrawable = (PictureDrawable) param3;
                // The drawable is applied only if the view's SVG tag still equals this url. A view
                // re-tagged for another url in the meantime keeps its current image, so a late
                // load cannot overwrite it.
                if (url.equals(imageView.getTag(ViewIds.svgUrlTagId))) {
                    imageView.setImageDrawable(pictureDrawable);
                }

                break;
            }
            case 4: {
                SvgaHolder svgaHolder = (SvgaHolder) param1;
                String url = (String) param2;
                SVGAVideoEntity videoEntity = (SVGAVideoEntity) param3;
                svgaHolder.listener.onLoaded(url, videoEntity);
                break;
            }
            case 6: {
                String videoUrl = (String) param1;
                ImageView thumbnailImageView = (ImageView) param2;
                TextView durationImageView = (TextView) param3;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                ThumbnailResult result;
                try {
                    retriever.setDataSource(videoUrl, new HashMap<String, String>());

                    // getFrameAtTime takes microseconds, so this asks for the sync frame nearest
                    // one second in. If that returns null, it falls back to the frame nearest time
                    // 0.
                    Bitmap frame = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    if (frame == null) {
                        frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    }

                    String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                    if (frame != null) {
                        int w = frame.getWidth();
                        int h = frame.getHeight();
                        int maxDim = Math.max(w, h);

                        // scale the thumbnail down to at most 400 px on its longer side
                        if (maxDim > 400) {
                            // Example: a 1920 x 1080 frame gives a ratio of 400 / 1920 ≈ 0.2083
                            // and a 400 x 225 thumbnail. Frames already 400 px or less on their
                            // longer side are kept unchanged.
                            float ratio = 400.0F / maxDim;
                            int newWidth = Math.round(w * ratio);
                            int newHeight = Math.round(h * ratio);

                            Bitmap scaled = Bitmap.createScaledBitmap(frame, newWidth, newHeight, true);

                            // createScaledBitmap may return the same bitmap. The source is
                            // recycled only when a new one came back, so the frame kept is never
                            // recycled.
                            if (scaled != frame) {
                                frame.recycle();
                            }

                            frame = scaled;
                        }
                    }

                    String duration = ImageLoader.formatDuration(durationStr);

                    result = new ThumbnailResult(frame, duration);

                } catch (Exception e) {
                    // Any failure yields a result with a null frame and null duration. It is still
                    // cached and posted below, so the views always get an answer.
                    result = new ThumbnailResult(null, null);
                } finally {
                    try {
                        // Release runs on both paths, and its own failure is ignored so it cannot
                        // replace the result.
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }

                // The cache is keyed by the video url. Afterwards DispatchTask kind 14, holding
                // both views, the url and the result, is posted to ImageLoader's main handler.
                ImageLoader.memoryCache.put(videoUrl, result);

                ImageLoader.mainHandler.post(new DispatchTask(thumbnailImageView, durationImageView, videoUrl, result, (byte) 14));

                break;
            }
            case 7: {
                Voice_room_Activity activity = (Voice_room_Activity) param1;
                String peerId = (String) param2;
                String message = (String) param3;
                activity.handleRtmMessage(peerId, message);
                break;
            }

            case 8: {
                // The voice room's music scan, and the live room's (ActivityUiUpdateTask kind 0).
                Activity activity = (Activity) param1;
                MultiTypeAdapter2 audioFileAdapter = (MultiTypeAdapter2) param2;
                TextView noDataTextAudio = (TextView) param3;
                List<MusicItem> files = new ArrayList<>();
                Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // try-with-resources closes the cursor, and the selection keeps only rows whose
                // is_music column is non-zero. A failed query, a missing column or a cast failure
                // below lands in the catch. Whatever was gathered before the failure is still
                // delivered.
                try (Cursor cursor = activity.getContentResolver().query(collection, null, "is_music!= 0", null, null)) {
                    if (cursor != null) {
                        int idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                        int titleCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                        int artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
                        int pathCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
                        int durationCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);

                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idCol);
                            String title = cursor.getString(titleCol);
                            String artist = cursor.getString(artistCol);
                            String path = cursor.getString(pathCol);
                            long duration = cursor.getLong(durationCol);

                            // The extension check is case-sensitive, so a path ending in .MP3 is
                            // skipped.
                            if (path != null && (
                                    path.endsWith(".mp3") ||
                                            path.endsWith(".m4a") ||
                                            path.endsWith(".aac") ||
                                            path.endsWith(".wav")
                            )) {
                                MusicItem item = new MusicItem(id, title, artist, path, duration);
                                // Any activity other than LiveStreaming is cast to
                                // Voice_room_Activity for the playlist check.
                                item.setAddedToPlaylist(activity instanceof LiveStreaming ? ((LiveStreaming) activity).isInPlaylist(item) : ((Voice_room_Activity) activity).containsMusic(item));
                                files.add(item);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The list, possibly empty, goes to the UI thread as DispatchTask kind 10 for
                // LiveStreaming and kind 16 otherwise.
                activity.runOnUiThread(new DispatchTask(activity, files, audioFileAdapter, noDataTextAudio, activity instanceof LiveStreaming ? (byte) 10 : (byte) 16));
                break;
            }
            case 9: {
                PairHolder pairHolder = (PairHolder) param1;
                String userId = (String) param2;
                String userFrame = (String) param3;
                Voice_room_Activity activity = (Voice_room_Activity) pairHolder.activity;
                ArrayList seats = activity.seats;
                int size = seats.size();

                // Every seat whose user id matches gets the new frame, not just the first. userId
                // must be non-null because equals is called on it.
                for (int i = 0; i < size; i++) {
                    MicSeat seat = (MicSeat) seats.get(i);
                    if (userId.equals(seat.getUserId())) {
                        seat.setUserFrame(userFrame);
                    }
                }

                androidx.recyclerview.widget.RecyclerView.Adapter seatAdapter = activity.seatAdapter;
                if (seatAdapter != null) {
                    seatAdapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                InviteUserToMicAdapter inviteAdapter = (InviteUserToMicAdapter) param1;
                String targetUserId = (String) param2;
                String hostName = (String) param3;
                Voice_room_Activity activity = inviteAdapter.voiceRoomActivity;
                MicSeat mic = inviteAdapter.micSeat;
                VoiceRoomResponse.VoiceRoomData data = activity.roomData;
                // Without room data or a room id nothing happens: no pending invite, no timer and
                // no message.
                if (data != null && data.roomId != null) {
                    // Seat indexes are stored zero-based, so mic number 3 is recorded as seat
                    // index 2 for the target user.
                    activity.pendingInvites.put(targetUserId, mic.getMicNumber() - 1);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = activity.inviteMicAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    // Schedules VoiceRoomRunnable2 kind 4 for the target user 16 seconds later on
                    // the main looper. This happens before the message is built, so it runs even
                    // if sending fails.
                    new Handler(Looper.getMainLooper()).postDelayed(new VoiceRoomRunnable2(activity, targetUserId, (byte) 4), 16000L);

                    try {
                        String hostNameSafe = hostName;
                        // An empty host name becomes "Host". A null one throws inside the try, so
                        // no invite is broadcast, but the pending entry and the timer stay in
                        // place.
                        if (hostNameSafe.isEmpty()) hostNameSafe = "Host";

                        JSONObject message = new JSONObject();
                        message.put("type", "mic_invite_request");
                        message.put("target_user_id", targetUserId);
                        message.put("seat_index", mic.getMicNumber() - 1);
                        message.put("room_id", activity.roomData.roomId);
                        message.put("host_id", PrefsHolder.getInstance(activity).getUserId());
                        message.put("host_name", hostNameSafe);

                        // The toast is shown only if broadcastMessage returned without throwing.
                        activity.broadcastMessage(message.toString());
                        Toast.makeText(activity, "The invitation has been sent successfully!", Toast.LENGTH_SHORT).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
