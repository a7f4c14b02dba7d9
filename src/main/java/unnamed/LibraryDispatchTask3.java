/*
 * Dispatches on the kind byte to one fixed action, casting the two stored objects to the types
 * that kind expects and discarding the return. Some kinds only forward to a library static method,
 * while others hold their own logic: clearing a request tracker, disposing two held values,
 * running a job with a thread-local flag, tagging views, and restarting or feeding an indexing
 * scheduler. Kinds 5, 6 and the default run a wrapped runnable and put their cleanup in finally,
 * so the cleanup happens even when that runnable throws.
 */
package unnamed;

import android.view.View;
import com.bumptech.glide.manager.RequestTracker;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

import livekit.org.webrtc.VideoFileRenderer;
import livekit.org.webrtc.VideoFrame;
import livekit.org.webrtc.VideoSource;

/**
 * Holds DispatchTask3's library kinds: 8-10 are livekit webrtc's private lambdas (VideoFileRenderer,
 * VideoSource) and 11-12 facebook-core ViewIndexer's private lambdas over its private timer and
 * previous digest (IndexingScheduler); 5 runs camera-lifecycle's shutdown runnable
 * (LibraryDispatchRunnable2 kind 12) on the main thread and counts its latch down; 2-4, 6 and 13
 * are library lambdas that no app code builds (ForwardingCall, RequestTracker, ValueHolder,
 * FlaggedExecutor, ViewTagConfig); the default is facebook-core WorkQueue's worker lambda over its
 * private finishItemAndStartNew (QueuedTask = WorkNode, TaskQueue = WorkQueue). Same kind numbers as in DispatchTask3.
 */
public final class LibraryDispatchTask3 implements Runnable {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;

    public LibraryDispatchTask3(Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Parameter order differs from field order: the first argument goes to arg2 and the String to
     * arg1, which fits kinds 2 and 12, where arg1 is read as the text.
     */
    public LibraryDispatchTask3(Object arg2, String arg1, byte kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        String hash = null;
        // Shared by the kind 13 clearing loop and the kind 12 hex loop; only one kind runs per
        // call, so each loop starts at zero.
        int index = 0;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 2:
                {
                    ForwardingCall call = (ForwardingCall) arg2;
                    String message = (String) arg1;
                    call.listener.onResult(message, null);
                    return;
                }
            case 3:
                {
                    RequestTracker type = (RequestTracker) arg1;
                    TrackedRequest request = (TrackedRequest) arg2;
                    TrackedRequest old = type.activeRequest;
                    // The active request and target are cleared only when the finished request is
                    // that same instance, so a newer request set in the meantime is kept.
                    if (old != null && old == request) {
                        type.activeRequest = null;
                        type.activeTarget = null;
                    }
                    // The pending action completes whether or not the request matched, and is
                    // nulled so it runs only once.
                    PendingAction action = type.pendingAction;
                    if (action != null) {
                        action.complete();
                        type.pendingAction = null;
                    }
                    return;
                }
            case 4:
                {
                    ValueHolder candidate1 = (ValueHolder) arg1;
                    ValueHolder candidate2 = (ValueHolder) arg2;
                    Disposer.dispose((DisposableResource) candidate1.value);
                    Disposer.dispose((DisposableResource) candidate2.value);
                    return;
                }
            case 5:
                {
                    LibraryDispatchRunnable2 task = (LibraryDispatchRunnable2) arg1;
                    CountDownLatch latch = (CountDownLatch) arg2;
                    // The latch is counted down in finally, so a thread waiting on it is released
                    // even if the task throws; the exception still leaves run().
                    try {
                        task.run();
                    } finally {
                        latch.countDown();
                    }
                    return;
                }
            case 6:
                {
                    FlaggedExecutor lock = (FlaggedExecutor) arg1;
                    Runnable job = (Runnable) arg2;
                    ThreadLocal local = lock.runningFlag;
                    // The flag is set only while the job runs on this thread and is removed in
                    // finally, so later work on the same thread does not see it.
                    local.set(Boolean.TRUE);
                    try {
                        job.run();
                    } finally {
                        local.remove();
                    }
                    return;
                }
            case 13:
                {
                    ViewTagConfig adapter = (ViewTagConfig) arg1;
                    View[] views = (View[]) arg2;
                    // A tag id of -1 turns that step off; the two tags are handled independently,
                    // and each view gets its own nanoTime reading.
                    if (adapter.timestampTagId != -1) {
                        for (View view : views) {
                            view.setTag(adapter.timestampTagId, Long.valueOf(System.nanoTime()));
                        }
                    }
                    if (adapter.clearedTagId != -1) {
                        int length = views.length;
                        for (; index < length; index++) {
                            views[index].setTag(adapter.clearedTagId, null);
                        }
                    }
                    return;
                }
            case 8:
                // Kinds 8 to 10 pass arg1 as the instance and arg2 as the latch or frame to a
                // library static method.
                VideoFileRenderer.b((VideoFileRenderer) arg1, (CountDownLatch) arg2);
                return;
            case 9:
                VideoFileRenderer.d((VideoFileRenderer) arg1, (VideoFrame) arg2);
                return;
            case 10:
                VideoSource.b((VideoSource) arg1, (VideoFrame) arg2);
                return;
            case 11:
                {
                    IndexingScheduler scheduler = (IndexingScheduler) arg1;
                    IndexingTimerTask timerTask = (IndexingTimerTask) arg2;
                    // Skipped once the class is in disabledClasses; ordinary exceptions are
                    // logged, and other Throwables go to CrashGuard.handle.
                    if (!CrashGuard.disabledClasses.contains(IndexingScheduler.class)) {
                        try {
                            try {
                                Timer current = scheduler.timer;
                                // The old timer is cancelled first, so only the new timer keeps
                                // firing the task, and lastHash is reset so the next text is sent
                                // even if unchanged.
                                if (current != null) {
                                    current.cancel();
                                }
                                scheduler.lastHash = null;
                                Timer timer = new Timer();
                                // The first run is immediate (delay 0), then the task repeats
                                // every 1000 ms.
                                timer.scheduleAtFixedRate(timerTask, 0L, 1000L);
                                scheduler.timer = timer;
                            } catch (Exception e) {
                                Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e);
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(IndexingScheduler.class, e);
                        }
                    }
                    return;
                }
            case 12:
                {
                    String text = (String) arg1;
                    IndexingScheduler scheduler = (IndexingScheduler) arg2;
                    if (!CrashGuard.disabledClasses.contains(IndexingScheduler.class)) {
                        try {
                            byte[] bytes = text.getBytes(TextEncoding.charset);
                            // Hex-encodes the digest of the text; the hash stays null if the algorithm is missing.
                            hashing: {
                                MessageDigest digest;
                                try {
                                    digest = MessageDigest.getInstance("");
                                } catch (NoSuchAlgorithmException e) {
                                    break hashing;
                                }
                                digest.update(bytes);
                                byte[] digestBytes = digest.digest();
                                StringBuilder builder = new StringBuilder();
                                int length = digestBytes.length;
                                for (; index < length; index++) {
                                    byte value = digestBytes[index];
                                    // Each byte gives two hex digits, high nibble first; the mask
                                    // undoes sign extension, so byte -1 gives 15 and 15, "ff", and
                                    // byte 10 gives "0a".
                                    builder.append(Integer.toHexString(value >> 4 & 0xf));
                                    builder.append(Integer.toHexString(value & 0xf));
                                }
                                hash = builder.toString();
                            }
                            Date date = SessionToken.defaultDate;
                            SessionToken token = SessionTokenStore.current();
                            // A null hash always sends; otherwise the text is sent only when its
                            // hash differs from lastHash.
                            if (hash == null || !hash.equals(scheduler.lastHash)) {
                                String tag = IndexingScheduler.TAG;
                                scheduler.sendIndex(IndexRequestFactory.create(text, token, SdkConfig.applicationId()), hash);
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(IndexingScheduler.class, e);
                        }
                    }
                    return;
                }
            default:
                {
                    // Covers every kind without its own case; onTaskFinished runs in finally, so
                    // the queue is told even when the runnable throws.
                    QueuedTask task = (QueuedTask) arg1;
                    TaskQueue queue = (TaskQueue) arg2;
                    try {
                        ((Runnable) task.runnable).run();
                    } finally {
                        queue.onTaskFinished(task);
                    }
                    return;
                }
        }
    }
}
