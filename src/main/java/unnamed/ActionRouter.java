/*
 * Adapts one target object to several callback interfaces (activity results, runnables,
 * pull-to-refresh, person display and media channel events), choosing a branch in each callback by
 * the byte kind fixed at construction. Each branch casts target, and onActivityResult also casts
 * result, to a fixed type, so a mismatched pairing fails with ClassCastException only when the
 * callback fires. onRefresh forwards to run, so both share one kind table. Picked photos flow from
 * the picker result into a uCrop intent that is launched through the picker's own crop launcher.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.activity.OfficialInboxActivity;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.room.LiveSeatBoard;
import com.calbetro.probasilive.utils.UCropEdgeToEdgeActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * One adapter for many callback interfaces; kind picks the branch, and the runtime type of target
 * must match what that branch casts it to. The library kinds are LibraryActionRouter's.
 */
public final class ActionRouter implements ActivityResultCallback, Runnable, PersonListener, MediaChannelEvent,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kinds not matched in a method fall to its default, so an unlisted kind in run() casts target
     * to PageLoader.
     */
    public final byte kind;
    public final Object target;

    public ActionRouter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void deliverTo(MediaChannelListener listener) {
        // Kind 24 passes target to onCountsUpdated as a map; any other kind copies target into a
        // new HashSet, so the listener never gets the same set object as target.
        switch (kind) {
            case 24:
                listener.onCountsUpdated((HashMap) target);
                return;
            default:
                listener.onSpeakersChanged(new HashSet<>((HashSet) target));
                return;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                PhotoPickerLauncher picker = (PhotoPickerLauncher) target;
                Uri uri = (Uri) result;
                // A null Uri means nothing was picked, so the method returns without cropping.
                if (uri != null) {
                    Context context = picker.context;
                    boolean album = picker.album;
                    // The millisecond timestamp keeps successive crops in the cache directory from
                    // overwriting one another.
                    File file = new File(context.getCacheDir(),
                            new StringBuilder(album ? "album_" : "avatar_").append(System.currentTimeMillis())
                                    .append(".jpg").toString());
                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                    options.setCompressionQuality(85);
                    // Avatars get a circular dimmed overlay without a frame; album photos get a
                    // rectangular frame instead.
                    options.setCircleDimmedLayer(!album);
                    options.setShowCropGrid(false);
                    options.setShowCropFrame(album);
                    options.setFreeStyleCropEnabled(false);
                    options.setHideBottomControls(true);
                    int color = context.getColor(AppColors.colorPrimary);
                    options.setToolbarColor(color);
                    options.setStatusBarColor(color);
                    options.setActiveControlsWidgetColor(color);
                    options.setToolbarWidgetColor(-1);
                    options.setToolbarTitle(context.getString(AppStrings.crop_photo));
                    options.setLogoColor(0);
                    // Album photos are cropped 3:4, avatars square
                    Intent intent = UCrop.of(uri, Uri.fromFile(file))
                            .withAspectRatio(album ? 3.0F : 1.0F, album ? 4.0F : 1.0F)
                            .withMaxResultSize(album ? 1280 : 800, album ? 1280 : 800).withOptions(options).getIntent(context);
                    // Pointing the uCrop intent at the edge-to-edge subclass keeps the extras
                    // built by getIntent while changing which activity opens.
                    intent.setClass(context, UCropEdgeToEdgeActivity.class);
                    // The cropped file's result is handled by whatever callback cropLauncher was
                    // registered with, not here.
                    picker.cropLauncher.launch(intent);
                }
                return;
            }
            case 8:
                ((kotlin.jvm.functions.Function1) target).invoke((com.google.android.gms.auth.api.signin.GoogleSignInResult) result);
                return;
            case 9: {
                Context context = (MainActivity) target;
                Context applicationContext = context.getApplicationContext();
                // The flag is set on the calling thread before the background task is queued.
                FeatureFlags.enabled = true;
                // A new single-thread executor is created on each call, and the task gets the
                // application context rather than the activity.
                Executors.newSingleThreadExecutor().execute(new BackgroundTask2(applicationContext, (byte) 2));
                return;
            }
            default: {
                Post_Create_Activity activity = (Post_Create_Activity) target;
                List list = (List) result;
                if (list != null && !list.isEmpty()) {
                    // At most 4 photos per post: with 3 already held and 2 picked, remaining is 1,
                    // the toast is shown and only the first pick is kept.
                    int remaining = 4 - activity.photoFiles.size();
                    if (list.size() > remaining) {
                        activity.showToast(activity.getString(AppStrings.feed_photo_limit, Integer.valueOf(4)));
                    }
                    ArrayList picked = new ArrayList<>(list.subList(0, Math.min(remaining, list.size())));
                    // Compression runs off the main thread on the activity's executor.
                    activity.executor.execute(new PostImageCompressTask(activity, picked, (byte) 0));
                }
                return;
            }
        }
    }

    /**
     * Pull-to-refresh reuses run(), so this router's kind must be one of run()'s kinds.
     */
    @Override
    public void onRefresh() { run(); }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((ListPresenter) target).refresh();
                return;
            case 13:
                ((FeedLoader) target).reloadFeed();
                return;
            case 14:
                ((My_Task_Activity) target).loadTasks();
                return;
            case 15:
                ((OfficialInboxActivity) target).loadMessages(true);
                return;
            case 19: {
                Post_Comments_Activity activity = (Post_Comments_Activity) target;
                // The comment request is enqueued asynchronously, and CommentsLoadCallback
                // receives the activity to handle the response.
                activity.api.comments(activity.postId).enqueue(new CommentsLoadCallback(activity));
                return;
            }
            case 26:
                ((RoomListFragment) target).loadRooms(true);
                return;
            default:
                ((PageLoader) target).reload();
                return;
        }
    }

    @Override
    public void showPerson(ApiModels.Person person) {
        ((PersonSession) target).displayPerson(person);
    }

    public void applySeatLevel(int level) {
        // The target must be a SeatBoardLayoutListener, which supplies the activity.
        LiveStreaming activity = ((SeatBoardLayoutListener) target).activity;
        // The level is applied only while the activity is live and its seat board is marked ready;
        // the board field can still be null, so it is checked again.
        if (!activity.isFinishing() && !activity.isDestroyed() && activity.seatBoardReady) {
            LiveSeatBoard board = activity.seatBoard;
            if (board != null) {
                board.setMaxHeight(level);
            }
        }
    }
}
