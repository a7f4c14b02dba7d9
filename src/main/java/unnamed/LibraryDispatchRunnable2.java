/*
 * Runs one deferred library action chosen by a one-byte kind code, casting the single stored
 * target to the type that kind expects. Some kinds release EGL rendering resources or forward a
 * call to a library object. Others do more work: trimming a file cache under a lock and condition
 * handshake, loading emoji font metadata and reporting it to a callback, unbinding cameras,
 * reposting a list item update while its motion runs, or emitting pause and stop lifecycle events.
 * Instances never change after construction, and a kind number with no case makes run() return
 * without doing anything.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;

import androidx.camera.lifecycle.LifecycleCamera;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.listitem.ListItemLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.EglRenderer;

/**
 * Holds DispatchRunnable2's library kinds, lambdas of library internals: 0 and 1 (livekit webrtc's
 * EglRenderer and EglConnection), 4 (facebook-core's file cache trim), 5 (emoji2's font metadata
 * loader), 11 (a facebook-core task under its crash shield), 12 (camera-lifecycle's camera
 * repository), 13 (material's ListItemLayout), 17 (lottie's task), 18 (MaterialButton), 24
 * (material's navigation drawer), 26 (a camera use case), 27 (lifecycle's ProcessLifecycleOwner);
 * 2, 3 and 16 no app code builds, and their classes no file holds. Same kind numbers as in
 * DispatchRunnable2.
 */
public final class LibraryDispatchRunnable2 implements Runnable {
    /**
     * Selects the branch taken by run(); the constructor stores it as given without checking it.
     */
    public final byte kind;
    /**
     * Passed to whichever branch the kind selects, and cast there; a target of the wrong type
     * throws ClassCastException when run() reaches that cast.
     */
    public final Object target;

    public LibraryDispatchRunnable2(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Used by kind 12. Does nothing when no camera controller is set. Otherwise it calls
     * prepareUnbind first and then passes each LifecycleCamera stored under one of the holder's
     * keys to the repository's k method, skipping keys that have no entry.
     */
    private final void unbindCameras() {
        ShutdownHolder shutdownHolder = (ShutdownHolder) this.target;
        if (shutdownHolder.cameraController != null) {
            shutdownHolder.prepareUnbind();
            androidx.camera.lifecycle.a repository = (androidx.camera.lifecycle.a) shutdownHolder.cameraRepository;
            Set<CameraKey> keys = (HashSet<CameraKey>) shutdownHolder.cameraKeys;
            // The loop holds the repository's a object as a lock, so other code that also locks on
            // it cannot change the map between containsKey and get.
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
                FileCacheTrimmer trimmer = (FileCacheTrimmer) target;
                Condition condition = trimmer.trimFinished;
                LogCategory category = LogCategory.CACHE;
                ReentrantLock lock = trimmer.lock;
                // Clearing trimPending under the lock, before the trim starts, lets another trim
                // request register while this one is still deleting files.
                lock.lock();
                try {
                    trimmer.trimPending = false;
                } finally {
                    lock.unlock();
                }
                try {
                    NetworkLogger.log(category, "pk1", "trim started");
                    // remove() below returns the least element under FileByModifiedTime's
                    // ordering, so files are deleted in that order.
                    PriorityQueue priorityQueue = new PriorityQueue();
                    File[] listFiles = trimmer.directory.listFiles(CacheFileFilter.INSTANCE);
                    long totalSize = 0;
                    long fileCount = 0;
                    // listFiles returns null when the directory is missing or cannot be read; the
                    // totals then stay zero and the loop below deletes nothing.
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
                        // Example: 1500 files of 500 bytes each come to about 732 KiB, which is
                        // under the size cap, so only the count drives the loop and 476 files are
                        // removed to reach 1024.
                        File oldest = ((FileByModifiedTime) priorityQueue.remove()).file;
                        NetworkLogger.log(category, "pk1", "  trim removing " + oldest.getName());
                        // The length is read before delete, because a deleted file reports length
                        // 0 and the running total would never shrink.
                        totalSize -= oldest.length();
                        fileCount--;
                        oldest.delete();
                    }
                } finally {
                    // Waiters on trimFinished are signalled from a finally block, so they wake
                    // even when listing or deleting throws.
                    lock.lock();
                    try {
                        condition.signalAll();
                    } finally {
                        lock.unlock();
                    }
                }
                return;
            case 5:
                FontMetadataLoader loader = (FontMetadataLoader) target;
                // With no callback registered, no one would receive the result, so the load is
                // skipped entirely.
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
                    // Any nonzero code, including 2, throws here; the catch below turns it into an
                    // onFailed call.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    PagerAdapterHolder metadataRepo;
                    try {
                        // Each trace section is closed in a finally block, so begin and end calls
                        // stay balanced even when building the typeface or reading the metadata
                        // throws.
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
                        // The mapped font file and the typeface are both needed to build the
                        // repository; if either is null the load fails.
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
                    // The callback is read again under the lock because it can change while the
                    // font is fetched; if it is null by now, the result is dropped.
                    synchronized (loader.lock) {
                        LoadCallback loadCallback = loader.callback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp runs on both the success path and the failure path below.
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    // Any Throwable is caught here, including Errors and the RuntimeExceptions
                    // thrown above, and is later passed to onFailed.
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
            case 11:
                GuardedTask guardedTask = (GuardedTask) target;
                // Once CrashGuard has recorded EventKey, the task is skipped. A throw from execute
                // is reported to CrashGuard instead of propagating to the thread that runs this.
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
                DeferredItemUpdate itemUpdate = (DeferredItemUpdate) target;
                // Cleared first, so that the running-motion branch below can post this runnable
                // again.
                itemUpdate.posted = false;
                ListItemLayout listItemLayout = itemUpdate.layout;
                ItemMotion itemMotion = listItemLayout.a;
                if (itemMotion != null && itemMotion.isRunning()) {
                    // Still moving: keep the same values and try again on the next post.
                    int pendingStart = itemUpdate.pendingStart;
                    int pendingEnd = itemUpdate.pendingEnd;
                    itemUpdate.pendingStart = pendingStart;
                    itemUpdate.pendingEnd = pendingEnd;
                    // posted was just cleared, so this repost happens and marks the update as
                    // pending once more.
                    if (!itemUpdate.posted) {
                        listItemLayout.post(itemUpdate.runnable);
                        itemUpdate.posted = true;
                        return;
                    }
                    return;
                }
                // The stored start and end are applied only when C0 is 2; for any other value the
                // update is dropped.
                if (listItemLayout.C0 == 2) {
                    listItemLayout.g(itemUpdate.pendingStart, itemUpdate.pendingEnd);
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
            case 24:
                ((DrawerController) target).closeDrawer(true);
                return;
            case 26:
                ((CameraUseCase) target).detach();
                return;
            case 27:
                AppLifecycleTracker lifecycleTracker = (AppLifecycleTracker) target;
                androidx.lifecycle.a registry = lifecycleTracker.registry;
                // Pause is sent when the resumed count is zero. Stop additionally needs the
                // started count to be zero and pauseSent to be set, so ON_STOP is only emitted
                // after an ON_PAUSE from this or an earlier run.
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
        }
    }
}
