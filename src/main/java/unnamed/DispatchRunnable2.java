package unnamed;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Trace;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.camera.lifecycle.LifecycleCamera;

import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.activity.My_Code_Activity;
import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.HostRequestRepository;
import com.calbetro.probasilive.room.LiveSeatBoard;
import com.calbetro.probasilive.widget.GiftTickerView;
import com.calbetro.rtc.FrameGrab;
import com.calbetro.rtc.MusicMixer;
import com.calbetro.rtc.ProcessorAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.listitem.ListItemLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.EglRenderer;

/**
 * Runs one of many posted jobs. kind picks the branch in run(), and target must have the type that
 * branch casts to, or run() throws ClassCastException. Any kind not listed, 29 or above or
 * negative, takes the default branch.
 */
public final class DispatchRunnable2 implements Runnable {
    public final byte kind;
    public final Object target;

    public DispatchRunnable2(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Used by kind 12. Does nothing while no controller is set. The lock on repository.a is held
     * for the whole loop, so each key's lookup and the call on its camera happen together. Keys
     * with no entry in repository.b are skipped.
     */
    private final void unbindCameras() {
        ShutdownHolder shutdownHolder = (ShutdownHolder) this.target;
        if (shutdownHolder.cameraController != null) {
            shutdownHolder.prepareUnbind();
            androidx.camera.lifecycle.a repository = (androidx.camera.lifecycle.a) shutdownHolder.cameraRepository;
            Set<CameraKey> keys = (HashSet<CameraKey>) shutdownHolder.cameraKeys;
            synchronized (repository.a) {
                for (CameraKey cameraKey : keys) {
                    if (repository.b.containsKey(cameraKey)) {
                        repository.k((LifecycleCamera) repository.b.get(cameraKey));
                    }
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                EglRenderer.g((EglRenderer) target);
                return;
            case 1:
                ((EglBase.EglConnection) target).release();
                return;
            case 2:
                PendingWork.runPending((PendingWork) target);
                return;
            case 3:
                ResultForwarder resultForwarder = (ResultForwarder) target;
                resultForwarder.callback.deliver(ResultConverter.convert(resultForwarder.source));
                return;
            case 4:
                // The pending flag is cleared under the lock before the trim starts, so a trim
                // requested while this one runs sets it again and is not lost.
                FileCacheTrimmer trimmer = (FileCacheTrimmer) target;
                Condition condition = trimmer.trimFinished;
                LogCategory category = LogCategory.CACHE;
                ReentrantLock lock = trimmer.lock;
                lock.lock();
                try {
                    trimmer.trimPending = false;
                } finally {
                    lock.unlock();
                }
                try {
                    NetworkLogger.log(category, "pk1", "trim started");
                    // The order comes from FileByModifiedTime. The loop below relies on remove()
                    // giving the oldest file first.
                    PriorityQueue priorityQueue = new PriorityQueue();
                    File[] listFiles = trimmer.directory.listFiles(CacheFileFilter.INSTANCE);
                    long totalSize = 0;
                    long fileCount = 0;
                    // listFiles returns null when the directory is missing or unreadable. The
                    // totals then stay zero and nothing is deleted.
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            FileByModifiedTime fileByModifiedTime = new FileByModifiedTime(file);
                            priorityQueue.add(fileByModifiedTime);
                            NetworkLogger.log(category, "pk1", "  trim considering time=" + Long.valueOf(fileByModifiedTime.lastModified) + " name=" + file.getName());
                            totalSize += file.length();
                            fileCount++;
                        }
                    }
                    // Remove the oldest files until the cache holds at most 1 MiB and 1024 files.
                    while (totalSize > 1048576 || fileCount > 1024) {
                        File oldest = ((FileByModifiedTime) priorityQueue.remove()).file;
                        NetworkLogger.log(category, "pk1", "  trim removing " + oldest.getName());
                        // The length is read before delete, because a deleted file reports 0. The
                        // counters drop even if delete fails, so the loop still ends. Example:
                        // 1100 files of 500 bytes total 550000 bytes, under 1 MiB, so only the 76
                        // oldest go, leaving 1024.
                        totalSize -= oldest.length();
                        fileCount--;
                        oldest.delete();
                    }
                } finally {
                    // This always runs, even when listing or deleting throws, so threads waiting
                    // on trimFinished are always woken.
                    lock.lock();
                    try {
                        condition.signalAll();
                    } finally {
                        lock.unlock();
                    }
                }
                return;
            case 5:
                // Nothing is loaded when no callback is registered. Before each delivery the
                // callback is read again under the lock, so a callback cleared in the meantime
                // gets nothing. cleanUp runs after both success and failure.
                FontMetadataLoader loader = (FontMetadataLoader) target;
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable error;
                try {
                    FontInfo font = loader.fetchFont();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero result code fails the load and is delivered through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    PagerAdapterHolder metadataRepo;
                    try {
                        // Each trace section opened here is closed in a finally, so the sections
                        // stay balanced when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontInfo[] fonts = {font};
                        TraceSection.begin("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.IMPL.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFileMapper.map(loader.context, font.uri);
                        // Both the mapped font file and the typeface are required. Either one
                        // being null fails the load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new PagerAdapterHolder(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        LoadCallback loadCallback = loader.callback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    error = th;
                }
                synchronized (loader.lock) {
                    LoadCallback failureCallback = loader.callback;
                    if (failureCallback != null) {
                        failureCallback.onFailed(error);
                    }
                }
                loader.cleanUp();
                return;
            case 6:
                FrameGrab.grab((FrameGrab) target);
                return;
            case 7:
                GiftSheet giftSheet = (GiftSheet) target;
                if (giftSheet.giftDialog != null) {
                    giftSheet.userRepository.loadMyProfile(false, new ProfileCallback(giftSheet));
                }
                return;
            case 8:
                GiftSheet giftSheet2 = ((GiftersCallback) target).sheet;
                if (giftSheet2.giftDialog != null) {
                    String roomId = giftSheet2.roomContext.roomId();
                    if (roomId != null) {
                        ChatRelay chatRelay = giftSheet2.socialRepository;
                        GiftersCallback giftersCallback = new GiftersCallback(giftSheet2);
                        chatRelay.enqueue(chatRelay.service.gifters(roomId), giftersCallback);
                    }
                }
                return;
            case 9:
                // Scrolls the text from just past the right edge until it is fully off the left
                // edge, which is width + width2 pixels. speedPx is scaled by density. Example:
                // view 1080 px, text 600 px, speedPx 120, density 3 gives 1680 / 360 s, about 4666
                // ms. Durations below 2500 ms are raised to 2500.
                GiftTickerView giftTickerView = (GiftTickerView) target;
                if (giftTickerView.running) {
                    int width = giftTickerView.getWidth();
                    int width2 = giftTickerView.textView.getWidth();
                    // Before layout both widths are 0. In that case nothing animates and showing
                    // is cleared.
                    if (width > 0 && width2 > 0) {
                        long max = Math.max(2500L, (long) (((width + width2) / (giftTickerView.speedPx * giftTickerView.getResources().getDisplayMetrics().density)) * 1000.0f));
                        ValueAnimator valueAnimator = giftTickerView.currentAnimator;
                        // The previous animator is cancelled so two animators never move the same
                        // text at once.
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(width, -width2);
                        ofFloat.setDuration(max);
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.addUpdateListener(new AnimatorUpdateCallbacks(giftTickerView, (byte) 4));
                        ofFloat.addListener(new AnimatorCallbacks(giftTickerView, (byte) 8));
                        giftTickerView.currentAnimator = ofFloat;
                        ofFloat.start();
                        return;
                    }
                    giftTickerView.showing = false;
                    return;
                }
                return;
            case 10:
                Host_Requiest_Activity host_Requiest_Activity = (Host_Requiest_Activity) target;
                host_Requiest_Activity.setLoaderVisible(true);
                HostRequestRepository hostRequestRepository = host_Requiest_Activity.repository;
                hostRequestRepository.enqueue(hostRequestRepository.api().remove(), new HostRequestResultHandler(host_Requiest_Activity));
                return;
            case 11:
                // Once CrashGuard has recorded a crash for EventKey, the task is no longer run. A
                // throw is reported instead of escaping run().
                GuardedTask guardedTask = (GuardedTask) target;
                if (!CrashGuard.reportedObjects.contains(EventKey.class)) {
                    try {
                        guardedTask.execute(false);
                        return;
                    } catch (Throwable th) {
                        CrashGuard.reportCrash(EventKey.class, th);
                        return;
                    }
                }
                return;
            case 12:
                unbindCameras();
                return;
            case 13:
                // posted is cleared first so the re-post below can take place. g is applied only
                // when no motion is running and C0 equals 2.
                DeferredItemUpdate itemUpdate = (DeferredItemUpdate) target;
                itemUpdate.posted = false;
                ListItemLayout listItemLayout = itemUpdate.layout;
                ItemMotion itemMotion = listItemLayout.a;
                if (itemMotion != null && itemMotion.isRunning()) {
                    // Still moving: keep the same values and try again on the next post.
                    int pendingStart = itemUpdate.pendingStart;
                    int pendingEnd = itemUpdate.pendingEnd;
                    itemUpdate.pendingStart = pendingStart;
                    itemUpdate.pendingEnd = pendingEnd;
                    if (!itemUpdate.posted) {
                        listItemLayout.post(itemUpdate.runnable);
                        itemUpdate.posted = true;
                        return;
                    }
                    return;
                }
                if (listItemLayout.C0 == 2) {
                    listItemLayout.g(itemUpdate.pendingStart, itemUpdate.pendingEnd);
                }
                return;
            case 14:
                LiveSeatBoard liveSeatBoard = (LiveSeatBoard) target;
                liveSeatBoard.refreshSeats();
                return;
            case 15:
                // Acts only while the activity is not finishing, pkActive is set, a seat board
                // exists and hostAgoraUid is positive.
                LiveStreaming liveStreaming = ((SeatBoardTask) target).activity;
                if (!liveStreaming.isFinishing() && liveStreaming.pkActive) {
                    LiveSeatBoard seatBoard = liveStreaming.seatBoard;
                    if (seatBoard != null) {
                        int hostAgoraUid = liveStreaming.peerHostUid;
                        if (hostAgoraUid > 0) {
                            seatBoard.markHostSeat(hostAgoraUid);
                            return;
                        }
                    }
                }
                return;
            case 16:
                StreamHandler.handle((ByteArrayInputStream) target);
                return;
            case 17:
                ((LottieTask) target).notifyListeners();
                return;
            case 18:
                ((MaterialButton) target).r();
                return;
            case 19:
                MonitorBlockListActivity monitorBlockListActivity = (MonitorBlockListActivity) ((TextWatcherAdapter) target).owner;
                // The page is reset to 1 before reloading, so the list starts again from the first
                // page.
                monitorBlockListActivity.page = 1;
                monitorBlockListActivity.loadBlocks(true);
                return;
            case 20:
                MusicMixer.runPumpLoop((MusicMixer) target);
                return;
            case 21:
                // The result always goes back through mainHandler. When encoding fails, qrBitmap
                // stays null and null is posted.
                My_Code_Activity my_Code_Activity = (My_Code_Activity) target;
                String deviceId = my_Code_Activity.deviceId;
                Bitmap qrBitmap = null;
                try {
                    HashMap hashMap = new HashMap();
                    hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                    hashMap.put(EncodeHintType.MARGIN, 1);
                    // Level H is the highest QR error correction, which keeps the code readable
                    // with the logo covering its centre. The logo's 120 x 120 px is 4% of the 600
                    // x 600 image.
                    BitMatrix matrix = new QRCodeWriter().encode(deviceId, BarcodeFormat.QR_CODE, 600, 600, hashMap);
                    Bitmap createBitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
                    for (int x = 0; x < 600; x++) {
                        for (int y = 0; y < 600; y++) {
                            // -16777216 is opaque black for set modules and -1 is opaque white.
                            createBitmap.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
                        }
                    }
                    Canvas canvas = new Canvas(createBitmap);
                    // Put the app logo on a white circle in the middle of the code.
                    try {
                        // The logo is looked up by name at runtime. If it is missing, the
                        // identifier is 0 and getDrawable throws. The empty catch then leaves the
                        // plain code in place.
                        Drawable drawable = my_Code_Activity.getResources().getDrawable(my_Code_Activity.getResources().getIdentifier("app_logo", "drawable", my_Code_Activity.getPackageName()), null);
                        if (drawable != null) {
                            Paint paint2 = new Paint(1);
                            paint2.setColor(-1);
                            canvas.drawCircle(300.0f, 300.0f, 72.0f, paint2);
                            // The logo spans 240..360, 120 px centred at (300, 300). The radius-72
                            // circle leaves a 12 px white band beside each edge.
                            drawable.setBounds(240, 240, 360, 360);
                            drawable.draw(canvas);
                        }
                    } catch (Exception ignored) {
                    }
                    qrBitmap = createBitmap;
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                my_Code_Activity.mainHandler.post(new UiRunnable(my_Code_Activity, qrBitmap, (byte) 12));
                return;
            case 22:
                My_Invitation_Activity my_Invitation_Activity = (My_Invitation_Activity) target;
                // 8 is View.GONE, so both views also give up their space.
                my_Invitation_Activity.topFilterLayout.setVisibility(8);
                my_Invitation_Activity.overlay.setVisibility(8);
                return;
            case 23:
                My_Task_Activity my_Task_Activity = (My_Task_Activity) target;
                my_Task_Activity.loadTasks();
                return;
            case 24:
                ((DrawerController) target).closeDrawer(true);
                return;
            case 25:
                News_Feed_Activity news_Feed_Activity = (News_Feed_Activity) target;
                news_Feed_Activity.showToast(news_Feed_Activity.getString(StringResources.feed_reported));
                return;
            case 26:
                ((CameraUseCase) target).detach();
                return;
            case 27:
                // ON_PAUSE is sent only when no activity is resumed. ON_STOP is sent only when
                // none is started and a pause was already sent, so stop never comes before pause.
                AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) target;
                androidx.lifecycle.a registry = lifecycleTracker.registry;
                if (lifecycleTracker.resumedCount == 0) {
                    lifecycleTracker.pauseSent = true;
                    registry.e(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                    registry.e(LifecycleEvent.ON_STOP);
                    lifecycleTracker.stopSent = true;
                    return;
                }
                return;
            case 28:
                ProcessorAdapter.releaseGpuResources((ProcessorAdapter) target);
                return;
            default:
                // Only acts while the fragment is added, because requireContext throws otherwise.
                Profile_Fragment profile_Fragment = (Profile_Fragment) target;
                if (profile_Fragment.isAdded()) {
                    Dialog dialog = profile_Fragment.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        profile_Fragment.loadingDialog.dismiss();
                    }
                    profile_Fragment.loadingDialog = null;
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(profile_Fragment.requireContext(), StringResources.logged_out, 0).show();
                    Intent intent = new Intent(profile_Fragment.requireContext(), Login_Activity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: login opens in a fresh
                    // task and the activities before it are removed.
                    intent.setFlags(268468224);
                    profile_Fragment.startActivity(intent);
                    if (profile_Fragment.getActivity() != null) {
                        profile_Fragment.getActivity().finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
