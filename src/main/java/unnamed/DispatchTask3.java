/*
 * Runs one of many small jobs behind a single Runnable: kind picks the branch in run, and arg1 and
 * arg2 are untyped inputs cast there to what that branch expects, so a wrong pair for a kind fails
 * with a ClassCastException at run time. Several branches pass follow-up work to the UI thread, by
 * View.post or runOnUiThread, and kind 19 does it by creating a kind-18 task of this class. A kind
 * with no case here returns without doing anything.
 */
package unnamed;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.activity.WebView_Activity;
import com.calbetro.probasilive.games.WheelGameSheet;
import com.calbetro.probasilive.model.GiftItem;
import com.calbetro.probasilive.model.MusicItem;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.utils.MusicFileHelper;
import com.caverock.androidsvg.SVG;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/** The library kinds (2-6, 8-13, and the default: facebook-core WorkQueue's worker) are LibraryDispatchTask3's. */
public final class DispatchTask3 implements Runnable {
    public final byte kind;
    /**
     * Typed by kind, for example a URL String for kind 0 or the voice room activity for kinds 15
     * to 19.
     */
    public final Object arg1;
    public final Object arg2;

    public DispatchTask3(Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        String hash = null;
        int index = 0;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 0:
                {
                    // Downloads and renders an SVG, caches it and hands it to the view.
                    String url = (String) arg1;
                    ImageView view = (ImageView) arg2;
                    PictureDrawable drawable;
                    try {
                        // Any failure, from a malformed URL to a timeout (10 s to connect, 15 s to
                        // read) or an SVG parse error, ends in the catch below: nothing is cached
                        // and the view is left as it was.
                        URLConnection connection = new URI(url).toURL().openConnection();
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(15000);
                        try (InputStream inputStream = connection.getInputStream()) {
                            drawable = new PictureDrawable(SVG.getFromInputStream(inputStream).renderToPicture());
                        }
                    } catch (Exception e) {
                        return;
                    }
                    // The drawable is cached under its URL, then handed to the view through
                    // View.post, which runs the TaskRunnable on the UI thread.
                    AnimatedImageLoader.cache.put(url, drawable);
                    view.post(new TaskRunnable(url, view, drawable, (byte) 3));
                    return;
                }
            // Hands the loaded SVGA entity in arg2 to the callback in arg1.
            case 1:
                ((SvgaCallback) arg1).onComplete((SVGAVideoEntity) arg2);
                return;
            case 7:
                {
                    // Splits the available width evenly between the children, three per row.
                    View view = (View) arg1;
                    ViewGroup group = (ViewGroup) arg2;
                    int width = view.getWidth();
                    // Does nothing while the view has no width yet, as before its first layout, or
                    // with fewer than three children.
                    if (width > 0 && group.getChildCount() >= 3) {
                        // The second child's start margin is subtracted twice, once per gap in a
                        // row of three. Example: width 1000, padding 20 on each side and margin 10
                        // give (1000 - 20 - 20 - 20) / 3 = 313, integer division dropping the
                        // remainder; every child, not only the first three, gets this width.
                        int marginStart = ((ViewGroup.MarginLayoutParams) group.getChildAt(1).getLayoutParams())
                                .getMarginStart();
                        int childWidth = (width - group.getPaddingStart() - group.getPaddingEnd() - marginStart * 2) / 3;
                        if (childWidth > 0) {
                            for (; index < group.getChildCount(); index++) {
                                View child = group.getChildAt(index);
                                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                                layoutParams.width = childWidth;
                                child.setLayoutParams(layoutParams);
                            }
                        }
                    }
                    return;
                }
            case 14:
                {
                    // The live room's seat request: the media type asked for, then the presenter.
                    LiveRoomPresenter call = (LiveRoomPresenter) arg2;
                    String seatId = (String) arg1;
                    // Sends joinSeat for the seat id in arg1 in the presenter's current room;
                    // TakeSeatCallback, holding the presenter, receives the result.
                    ChatRelay relay = call.relay;
                    String roomId = call.session.room.id;
                    TakeSeatCallback callback = new TakeSeatCallback(call);
                    relay.enqueue(relay.service.joinSeat(roomId, new RoomModels.JoinSeatRequest(seatId)), callback);
                    return;
                }
            case 15:
                {
                    Voice_room_Activity activity = (Voice_room_Activity) arg1;
                    GiftItem item = (GiftItem) arg2;
                    activity.container.setVisibility(View.VISIBLE);
                    if (item.isVideo()) {
                        activity.giftAnimationView.setVisibility(View.GONE);
                        activity.giftVideoView.setVisibility(View.VISIBLE);
                        // Plays the cached file when it exists and is not empty; otherwise the
                        // VideoView streams the remote URL.
                        File cached = SvgaLoader.getInstance(activity).cacheFile(item.getAbsoluteImageUrl());
                        if (!cached.exists() || cached.length() <= 0) {
                            activity.giftVideoView.setVideoPath(item.getAbsoluteImageUrl());
                        } else {
                            activity.giftVideoView.setVideoPath(cached.getAbsolutePath());
                        }
                        // Puts the video surface above the window with a transparent format so the
                        // gift shows over the room.
                        activity.giftVideoView.setZOrderOnTop(true);
                        if (activity.giftVideoView.getHolder() != null) {
                            activity.giftVideoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                        }
                        activity.giftVideoView.setOnPreparedListener(new ActivityListener(activity, (byte) 4));
                        activity.giftVideoView.setOnCompletionListener(new GiftCompletionListener(activity));
                    } else {
                        VideoView videoView = activity.giftVideoView;
                        if (videoView != null) {
                            // Stops a video still playing from an earlier gift before its view is
                            // hidden, so only the animation view is shown.
                            if (videoView.isPlaying()) {
                                activity.giftVideoView.stopPlayback();
                            }
                            activity.giftVideoView.setVisibility(View.GONE);
                        }
                        // The tag is cleared and the animation limited to one loop before
                        // SvgaLoader loads it with the loading bar and an ActivityHolder for this
                        // activity.
                        activity.giftAnimationView.setTag(null);
                        activity.giftAnimationView.setVisibility(View.VISIBLE);
                        activity.giftAnimationView.setLoops(1);
                        SvgaLoader.getInstance(activity).load(item.getAbsoluteImageUrl(), activity.giftAnimationView, activity.giftLoadingBar, false, false, new ActivityHolder(activity));
                    }
                    return;
                }
            case 16:
                {
                    Voice_room_Activity activity = (Voice_room_Activity) arg1;
                    PrefsHolder participant = (PrefsHolder) arg2;
                    // The opponent from arg2 and the start time are saved through savePkState
                    // before the join message is broadcast.
                    activity.opponentId = participant.getUserId();
                    activity.opponentName = participant.getUserName();
                    activity.opponentImage = participant.getUserImage();
                    activity.opponentFrame = participant.getUserFrame();
                    activity.pkStartTimeMillis = System.currentTimeMillis();
                    activity.savePkState();
                    try {
                        // A JSON failure is only printed; the kind-13 UI update below still runs.
                        JSONObject message = new JSONObject();
                        message.put("type", "1v1_pk_joined");
                        message.put("opponent_id", activity.opponentId);
                        message.put("opponent_name", activity.opponentName);
                        message.put("opponent_image", activity.opponentImage);
                        message.put("opponent_frame", activity.opponentFrame);
                        activity.broadcastMessage(message.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    activity.runOnUiThread(new VoiceRoomUpdateTask2(activity, (byte) 13));
                    return;
                }
            case 17:
                {
                    Voice_room_Activity activity = (Voice_room_Activity) arg1;
                    DispatchTask3 audienceUi = (DispatchTask3) arg2;
                    activity.runOnUiThread(audienceUi);
                    return;
                }
            case 18:
                {
                    Voice_room_Activity activity = (Voice_room_Activity) arg1;
                    MusicItem music = (MusicItem) arg2;
                    ArrayList playlist = activity.playlist;
                    if (playlist == null) {
                        playlist = new ArrayList();
                        activity.playlist = playlist;
                    }
                    // A title matching an existing one, ignoring case, is rejected; entries with a
                    // null title are skipped, and a new track with a null title never matches, so
                    // it is always added.
                    for (Object s : playlist) {
                        if (((MusicItem) s).getTitle() != null && ((MusicItem) s).getTitle().equalsIgnoreCase(music.getTitle())) {
                            Toast.makeText(activity, "Track already in Local Music", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // New tracks go to the front, so the latest is listed first; the adapter, if
                    // present, gets the whole list and a full refresh.
                    activity.playlist.add(0, music);
                    MultiTypeAdapter2 gameLogic = activity.gameLogic;
                    if (gameLogic != null) {
                        gameLogic.setItems(activity.playlist);
                        activity.gameLogic.notifyDataSetChanged();
                    }
                    View stickerText = activity.stickerText;

                    if (stickerText != null) {
                        stickerText.setVisibility(View.GONE);
                    }
                    Toast.makeText(activity, "Added to Local Music: " + music.getTitle(), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 19:
                {
                    Activity activity = (Voice_room_Activity) arg1;
                    Uri uri = (Uri) arg2;
                    // A null import ends here; otherwise the track is marked as not in the
                    // playlist and added by a kind-18 task, so the list and its views change on
                    // the UI thread.
                    MusicItem music = MusicFileHelper.importMusicFromUri(activity, uri);
                    if (music != null) {
                        music.setAddedToPlaylist(false);
                        activity.runOnUiThread(new DispatchTask3(activity, music, (byte) 18));
                    }
                    return;
                }
            case 20:
                {
                    View header = (RecyclerView) arg1;
                    ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) arg2;
                    header.setLayoutParams(params);
                    return;
                }
            case 21:
                {
                    ResultBundle bundle = (ResultBundle) arg2;
                    String error = (String) arg1;
                    // arg1 is the error text; the Toast uses the context of the voice room
                    // activity that owns the bundle.
                    Toast.makeText(((Voice_room_Activity) bundle.owner).activityContext, "Chat token error: " + error, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 22:
                {
                    // Reconciles the audience list with the ids in arg2: an id not in arg2, other
                    // than the user's own, leaves the list and seatsById, and an id in arg2 the
                    // list lacks is appended. Example: list [a, b, self] with arg2 [b, c] removes
                    // a and adds c, giving [b, self, c].
                    AudienceSyncCallback call = (AudienceSyncCallback) arg1;
                    ArrayList<String> seatedIds = (ArrayList<String>) arg2;
                    seatedIds.size();
                    Voice_room_Activity activity = call.activity;
                    ArrayList audienceIds = activity.audienceList;
                    HashMap seats = activity.seatsById;
                    audienceIds.size();
                    String selfId = PrefsHolder.getInstance(activity).getUserId();
                    // Changes are collected first and applied afterwards, so the audience list is
                    // not modified while being iterated.
                    ArrayList toRemove = new ArrayList();
                    ArrayList toAdd = new ArrayList();

                    for (Object obj : audienceIds) {
                        String id = (String) obj;
                        if (!seatedIds.contains(id) && !id.equals(selfId)) {
                            toRemove.add(id);
                        }
                    }

                    for (Object obj : seatedIds) {
                        String id = (String) obj;
                        if (!audienceIds.contains(id)) {
                            toAdd.add(id);
                        }
                    }

                    boolean changed = false;

                    if (!toRemove.isEmpty()) {
                        for (Object obj : toRemove) {
                            String id = (String) obj;
                            audienceIds.remove(id);
                            String[] seat = (String[]) seats.get(id);
                            if (seat != null) {
                                String seatTag = seat[0];
                            }
                            seats.remove(id);
                        }
                        changed = true;
                    }

                    if (!toAdd.isEmpty()) {
                        for (Object obj : toAdd) {
                            String id = (String) obj;
                            audienceIds.add(id);
                        }
                        changed = true;
                    }

                    // refreshPkView runs only when something was removed or added.
                    if (changed) {
                        activity.refreshPkView();
                    }
                    return;
                }
            case 23:
                {
                    InviteUserToMicAdapter call = (InviteUserToMicAdapter) arg2;
                    String pendingName = (String) arg1;
                    HashMap pendingInvites = call.voiceRoomActivity.pendingInvites;
                    // Only a pending invite under that name is removed and refreshes the adapter;
                    // an unknown name changes nothing.
                    if (pendingInvites.containsKey(pendingName)) {
                        pendingInvites.remove(pendingName);
                        call.notifyDataSetChanged();
                    }
                    return;
                }
            case 24:
                {
                    WebView_Activity activity = (WebView_Activity) arg2;
                    String url = (String) arg1;
                    // An empty URL shows the error and loads nothing.
                    if (url.isEmpty()) {
                        activity.showError();
                    } else {
                        activity.url = url;
                        // Links accepted by the activity's static link check go to openExternal
                        // and the activity finishes; any other URL loads in its WebView.
                        if (WebView_Activity.isWhatsAppLink(url)) {
                            activity.openExternal(activity.url);
                            activity.finish();
                        } else {
                            activity.webView.loadUrl(activity.url);
                        }
                    }
                    return;
                }
            case 25:
                WheelGameSheet.runPressAnimation((View) arg1, (Runnable) arg2);
                return;
            case 26:
                // Passes the sheet and the int array in arg2 to applySpinResult.
                WheelGameSheet.applySpinResult((WheelGameSheet) arg1, (int[]) arg2);
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor with the order reversed: the first argument
     * becomes arg2 and the String becomes arg1. run reads arg1 as a String in kinds 0, 14, 21, 23
     * and 24.
     */
    public DispatchTask3(Object arg2, String arg1, byte kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }
}
