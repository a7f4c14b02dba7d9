package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.AppCompatEditText;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.activity.OfficialInboxActivity;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.room.LiveSeatBoard;
import com.calbetro.probasilive.utils.UCropEdgeToEdgeActivity;
import com.google.android.material.internal.CheckableImageButton;
import com.yalantis.ucrop.UCrop;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One adapter for many callback interfaces; kind picks the branch, and the runtime type of target
 * must match what that branch casts it to.
 */
public final class ActionRouter implements ResultHandler, FutureTransform, IconStateListener, RefreshCallback, EventListener3, FileReadyCallback, PersonListener, RoomEventListener2, CancelListener, VoidTransform,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final byte kind;
    public final Object target;

    public ActionRouter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFileReady(File configFile) {
        ArrayList<RuleEntry> rules = (ArrayList<RuleEntry>) target;

        // File layout: little-endian header length, JSON header (name -> shape), then packed little-endian floats
        HashMap<String, FloatTensor> tensors = null;
        // Parsing is skipped entirely once ConfigHelper is in the crash set; tensors then stay
        // null.
        if (!CrashShield.crashingClasses.contains(ConfigHelper.class)) {
            try {
                InputStream input = new FileInputStream(configFile);
                // The whole file is read into memory at once, with available() taken as its full
                // length.
                int size = input.available();
                DataInputStream dataInput = new DataInputStream(input);
                byte[] bytes = new byte[size];
                dataInput.readFully(bytes);
                dataInput.close();
                if (size >= 4) {
                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = header.getInt();
                    // Float data starts right after the header; a header length of 20 puts the
                    // first tensor at byte 24.
                    int offset = headerLength + 4;
                    // A header claiming more bytes than the file holds leaves tensors null, so no
                    // rules are processed.
                    if (size >= offset) {
                        JSONObject shapes = new JSONObject(new String(bytes, 4, headerLength, Encodings.charset));
                        JSONArray names = shapes.names();
                        int count = names.length();
                        String[] keys = new String[count];
                        for (int k = 0; k < count; k++) {
                            keys[k] = names.getString(k);
                        }
                        // Tensors are read back to back in sorted key order, not JSON order, so
                        // each tensor's offset depends on the sizes of all keys sorting before it.
                        if (count > 1) {
                            Arrays.sort(keys);
                        }
                        HashMap<String, FloatTensor> parsed = new HashMap<>();
                        boolean complete = true;
                        for (int k = 0; k < count; k++) {
                            String key = keys[k];
                            if (key == null) {
                                continue;
                            }
                            JSONArray dims = shapes.getJSONArray(key);
                            int rank = dims.length();
                            int[] shape = new int[rank];
                            int elements = 1;
                            for (int d = 0; d < rank; d++) {
                                // Element count is the product of the dims; a shape of [2, 3]
                                // gives 6 floats, or 24 bytes.
                                elements *= shape[d] = dims.getInt(d);
                            }
                            int byteCount = elements * 4;
                            int end = offset + byteCount;
                            // A single tensor running past the end of the file discards every
                            // tensor parsed so far.
                            if (end > size) {
                                complete = false;
                                break;
                            }
                            ByteBuffer values = ByteBuffer.wrap(bytes, offset, byteCount);
                            values.order(ByteOrder.LITTLE_ENDIAN);
                            FloatTensor tensor = new FloatTensor(shape);
                            values.asFloatBuffer().get(tensor.data, 0, elements);
                            parsed.put(key, tensor);
                            offset = end;
                        }
                        if (complete) {
                            tensors = parsed;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                CrashShield.handleThrowable(ConfigHelper.class, e);
            }
        }

        // Rename the stored keys to the names the rule table expects
        HashMap<String, Object> configMap = null;
        if (tensors != null) {
            HashMap<String, Object> renamed = new HashMap<>();
            Map<String, String> aliases;
            if (!CrashShield.crashingClasses.contains(RuleTable.class)) {
                try {
                    aliases = RuleTable.keyMapping;
                } catch (Throwable e) {
                    CrashShield.handleThrowable(RuleTable.class, e);
                    aliases = null;
                }
            } else {
                aliases = null;
            }
            boolean complete = true;
            for (Map.Entry<String, FloatTensor> entry : tensors.entrySet()) {
                String key = entry.getKey();
                // Keys without an alias keep their stored name.
                if (aliases.containsKey(entry.getKey())) {
                    key = aliases.get(entry.getKey());
                    // An alias that maps to null aborts the rename, and configMap stays null.
                    if (key == null) {
                        complete = false;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
            if (complete) {
                configMap = renamed;
            }
        }

        RuleTable ruleTable = null;
        if (configMap != null) {
            try {
                // If RuleTable rejects the map, the exception is swallowed and no rule files are
                // loaded.
                ruleTable = new RuleTable(configMap);
            } catch (Exception e) {
            }
        }

        if (ruleTable != null) {
            for (RuleEntry rule : rules) {
                StringBuilder nameBuilder = new StringBuilder(rule.prefix).append('_');
                String fileName = TextJoin.concat(rule.index, "_rule", nameBuilder);
                String downloadUrl = rule.url;

                PickerResultHandler callback = new PickerResultHandler(rule, ruleTable, (byte) 25);
                File targetFile = new File(ConfigHelper.getModelDir(), fileName);

                // An existing local file is used as is and never downloaded again; a rule with no
                // URL is passed its local path whether or not the file exists.
                if (downloadUrl == null || targetFile.exists()) {
                    callback.onFileReady(targetFile);
                } else {
                    new RuleDownloadTask(downloadUrl, targetFile, callback).execute(new String[0]);
                }
            }
        }
    }

    @Override
    public FutureResult apply(Object input) {
        return (FutureResult) ((FutureFunction) target).invoke(input);
    }

    /**
     * Kind 24 passes the map itself; every other kind passes a fresh copy of the admin set.
     */
    @Override
    public void saveTo(RoomEventListener3 listener) {
        switch (kind) {
            case 24:
                listener.onCountsUpdated((HashMap) target);
                return;
            default:
                listener.onAdminsUpdated(new HashSet<>((HashSet) target));
                return;
        }
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 0: {
                AvatarPickerLauncher picker = (AvatarPickerLauncher) target;
                Uri uri = (Uri) result;
                // A null URI is ignored and no crop screen opens.
                if (uri != null) {
                    Context context = picker.context;
                    boolean album = picker.album;
                    // The timestamp gives each crop its own cache file, so repeated picks do not
                    // write over one another.
                    File file = new File(context.getCacheDir(),
                            new StringBuilder(album ? "album_" : "avatar_").append(System.currentTimeMillis())
                                    .append(".jpg").toString());
                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                    options.setCompressionQuality(85);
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
                    intent.setClass(context, UCropEdgeToEdgeActivity.class);
                    picker.cropLauncher.launch(intent);
                }
                return;
            }
            case 8:
                ((CallbackLambda) target).invoke((SignInResult) result);
                return;
            case 9: {
                Context context = (MainActivity) target;
                Context applicationContext = context.getApplicationContext();
                // The flag is set before the task is queued, so it is already true when the task
                // runs.
                SyncFlags.pending = true;
                Executors.newSingleThreadExecutor().execute(new ContextTask(applicationContext, (byte) 2));
                return;
            }
            default: {
                Post_Create_Activity activity = (Post_Create_Activity) target;
                List list = (List) result;
                if (list != null && !list.isEmpty()) {
                    // At most 4 images per post. With 3 already selected and 5 picked, remaining
                    // is 1: the toast shows and only the first image is imported.
                    int remaining = 4 - activity.selectedImages.size();
                    if (list.size() > remaining) {
                        activity.showToast(activity.getString(AppStrings.feed_photo_limit, Integer.valueOf(4)));
                    }
                    // When 4 are already selected, remaining is 0 and an empty list is still
                    // handed to the import task.
                    ArrayList picked = new ArrayList<>(list.subList(0, Math.min(remaining, list.size())));
                    activity.imageExecutor.execute(new ImageImportTask(activity, picked, (byte) 0));
                }
                return;
            }
        }
    }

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
            case 15:
                ((OfficialInboxActivity) target).loadMessages(true);
                return;
            case 19: {
                Post_Comments_Activity activity = (Post_Comments_Activity) target;
                activity.api.comments(activity.postId).enqueue(new CommentsCallback(activity));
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
    public void updateIcon() {
        EndIconController controller = (EndIconController) target;
        CheckableImageButton button = controller.endIconButton;
        IconTinting.refreshIcon(button, controller.inputLayout, button.getContentDescription());
    }

    /**
     * Returns true only when the edit text consumed all of the committed content.
     */
    public boolean commitImage(MultiRoleHolder hasRole, int flags, Bundle opts) {
        AppCompatEditText editText = (AppCompatEditText) target;
        int sdk = Build.VERSION.SDK_INT;
        // Flag 1: the input method grants read permission on the content URI
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) hasRole.impl).requestPermission();
            } catch (Exception e) {
                return false;
            }
            Parcelable info = (Parcelable) ((ContentInfoImpl) hasRole.impl).unwrap();
            // The caller's bundle is copied, not changed, before the content info is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ContentInfoImpl content = (ContentInfoImpl) hasRole.impl;
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        // Source 2: content comes from the input method
        ContentBuilder builder;
        if (sdk >= 31) {
            builder = new PlatformContentBuilder(clip, 2);
        } else {
            CompatContentBuilder compat = new CompatContentBuilder();
            builder = compat;
            compat.clip = clip;
            compat.source = 2;
        }
        builder.setLinkUri(content.getLinkUri());
        builder.setExtras(opts);
        // A null result means no part of the content was left unhandled.
        return ViewContentSupport.performReceiveContent(editText, builder.build()) == null;
    }

    @Override
    public void onEvent(QueuedEvent event) {
        EventQueue queue = (EventQueue) target;
        // The pending count is raised under the queue lock before dispatch, so the event is
        // counted before it is handled.
        synchronized (queue.lock) {
            queue.pendingCount++;
        }
        queue.dispatch(event);
    }

    @Override
    public void showPerson(ApiModels.Person person) {
        ((PersonSession) target).displayPerson(person);
    }

    public void applySeatLevel(int level) {
        LiveStreaming activity = ((LiveSeatHost) target).activity;
        // Level updates are dropped while the activity is finishing or destroyed, or before the
        // seat board is ready.
        if (!activity.isFinishing() && !activity.isDestroyed() && activity.seatBoardReady) {
            LiveSeatBoard board = activity.seatBoard;
            if (board != null) {
                board.setLevel(level);
            }
        }
    }

    @Override
    public void onCancel() {
        ((androidx.fragment.app.x) target).a();
    }

    @Override
    public Object applyVoid(Object input) {
        return (Void) ((VoidFunction) target).invoke(input);
    }
}
