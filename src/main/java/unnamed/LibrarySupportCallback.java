/*
 * Dispatches several unrelated callbacks on one target object, choosing the branch by the byte
 * taskType given at construction. Each interface method casts target to the type its branch needs,
 * so a wrong pairing of target and type fails with ClassCastException. call either clears
 * dropped-event rows and stamps the upload time, or reads every transport context that still has
 * events and reschedules each one after the transaction ends. onEvent keeps the newest settled
 * camera frames in a bounded deque, onComplete and onSuccess forward a task outcome, q pushes
 * changed insets to holders, and then counts a latch down.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.firebase.messaging.ServiceStarter;

import androidx.core.view.WindowInsetsCompat;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import okhttp3.EventListener;

/**
 * Holds SupportCallback's library roles: call (datatransport's event store: dropped-event cleanup
 * and the pending-context reschedule), onEvent (camera's image reader queue), onComplete
 * (firebase-messaging's service start, a pending result, a scheduled timeout), onSuccess (ML Kit
 * face detection results), the insets listener q (a library view's inset holders) and then (a
 * task latch). Same taskType numbers as in SupportCallback.
 */
public final class LibrarySupportCallback implements KeyFlagSetter, TaskCallback, Continuation, StreamCallback, OnCompleteListener, EventListener3, EventListener.Factory, OnSuccessListener {

    /**
     * Selects the branch in call, onComplete and onSuccess; onEvent, q and then ignore it.
     */
    public final byte taskType;

    /**
     * Single receiver shared by every branch; its runtime type must match what the chosen branch
     * casts it to.
     */
    public final Object target;

    public LibrarySupportCallback(Object obj, byte type) {
        this.taskType = type;
        this.target = obj;
    }

    @Override
    public Object call() {
        Object obj = this.target;
        switch (this.taskType) {
            case 4:
                EventStore eventStore = (EventStore) ((StoreOwner) obj).store;
                SQLiteDatabase database = eventStore.getDatabase();
                // Both statements commit together: if either throws, setTransactionSuccessful is
                // skipped and endTransaction in finally rolls back both the delete and the update.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The UPDATE has no WHERE clause, so every row of global_log_event_state gets
                    // the clock's current time.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            // Any taskType other than 4 lands here, so target must be a PagerAdapterHolder whose
            // store is an EventStore.
            default:
                PagerAdapterHolder pagerAdapterHolder = (PagerAdapterHolder) obj;
                SQLiteDatabase db = ((EventStore) pagerAdapterHolder.store).getDatabase();
                db.beginTransaction();
                ArrayList arrayList;
                try {
                    // The join with events keeps only contexts that have at least one event, and
                    // distinct collapses a context with many events into one row; columns 1 to 3
                    // are then read by index.
                    Cursor query = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            ParametersBuilder builder = TransportContextInfo.builder();
                            builder.setBackendName(query.getString(1));
                            builder.priority = PriorityCodes.fromValue(query.getInt(2));
                            String string = query.getString(3);
                            // A null extras column stays null; any other text is Base64-decoded
                            // with default flags.
                            builder.extras = string == null ? null : Base64.decode(string, 0);
                            arrayList.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction ends, even when building a
                        // context throws.
                        query.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Scheduling starts only after endTransaction, so the scheduler never runs inside
                // the read transaction; each context gets the arguments 1 and false, and an empty
                // list schedules nothing.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((ExtendedSurfaceConfig) pagerAdapterHolder.scheduler).schedule((TransportContextInfo) arrayList.get(i), 1, false);
                }
                return null;
        }
    }

    /**
     * Every frame acquired here is either closed right away or handed to the buffer's deque, which
     * then owns it.
     */
    @Override
    public void onEvent(ImageQueue imageQueue) {
        FrameCapture frameCapture = (FrameCapture) this.target;
        try {
            ImageFrame frame = imageQueue.acquireLatest();
            if (frame != null) {
                SecondFactorInfo secondFactorInfo = frameCapture.buffer;
                FrameInfo info = frame.getInfo();
                // Frame info that is not a ClockAdapter yields a null clock, and the check below
                // then closes that frame.
                SnapshotProvider clock = info instanceof ClockAdapter ? ((ClockAdapter) info).clock : null;
                // Only keep frames whose focus, exposure and white balance have settled.
                if (clock == null || (clock.getTertiaryData() != AutoFocusState.LOCKED_FOCUSED && clock.getTertiaryData() != AutoFocusState.PASSIVE_FOCUSED
                        || clock.getSecondaryData() != SecondaryState.CONVERGED || clock.getPrimaryData() != PrimaryState.CONVERGED)) {
                    // A rejected frame is closed here because nothing else holds it.
                    frame.close();
                    return;
                }
                // Eviction and insertion happen under the buffer's lock, but the evicted frame is
                // closed only after the lock is released.
                Object evicted = null;
                synchronized (secondFactorInfo.lock) {
                    // The deque holds at most three frames. With three already held, the oldest is
                    // removed before the new frame goes to the front, so the size stays at 3.
                    if (((ArrayDeque) secondFactorInfo.images).size() >= 3) {
                        evicted = secondFactorInfo.removeOldest();
                    }
                    ((ArrayDeque) secondFactorInfo.images).addFirst(frame);
                }
                if (evicted != null) {
                    ((ImageFrame) evicted).close();
                }
            }
        } catch (IllegalStateException unused) {
            // acquireLatest can throw IllegalStateException; it is swallowed and logged only when
            // error logging is enabled, so this event is simply skipped.
            if (DebugFlags.isErrorEnabled()) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    /**
     * The task's result is never inspected; only the taskType decides what is completed.
     */
    @Override
    public void onComplete(Task task) {
        byte b = this.taskType;
        Object obj = this.target;
        switch (b) {
            case 7:
                ServiceStarter.finishIntent((Intent) obj);
                return;
            case 9:
                ((PendingResult) obj).completion.trySetResult(null);
                return;
            // cancel(false) does not interrupt a run already in progress; it only stops a run that
            // has not started.
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    /**
     * Type 16 hands the result to a FaceLandmarkProcessor; every other type hands it to a
     * ResultHandler.
     */
    @Override
    public void onSuccess(Object obj) {
        byte b = this.taskType;
        Object obj2 = this.target;
        switch (b) {
            case 16:
                ((FaceLandmarkProcessor) obj2).invoke(obj);
                return;
            default:
                ((ResultHandler) obj2).invoke(obj);
                return;
        }
    }

    /**
     * Holders are updated only when the combined visible or stable insets differ from the last
     * stored pair; the insets are returned unchanged, so nothing is consumed.
     */
    @Override
    public WindowInsetsCompat q(View view, WindowInsetsCompat windowInsets) {
        ItemHolderList itemHolderList = (ItemHolderList) this.target;
        ArrayList arrayList = itemHolderList.holders;
        WindowInsetsWrapper windowInsetsWrapper = windowInsets.impl;
        // Each value combines the insets read for the two type masks 519 and 64.
        InsetsValues visibleInsets = InsetsValues.combine(windowInsetsWrapper.visibleInsetsOf(519), windowInsetsWrapper.visibleInsetsOf(64));
        InsetsValues stableInsets = InsetsValues.combine(windowInsetsWrapper.stableInsetsOf(519), windowInsetsWrapper.stableInsetsOf(64));
        if (!visibleInsets.equals(itemHolderList.visibleInsets) || !stableInsets.equals(itemHolderList.stableInsets)) {
            itemHolderList.visibleInsets = visibleInsets;
            itemHolderList.stableInsets = stableInsets;
            // Holders are walked from the last index down, and each receives both inset values
            // before its update runs.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ItemHolder itemHolder = (ItemHolder) arrayList.get(size);
                itemHolder.visibleInsets = visibleInsets;
                itemHolder.stableInsets = stableInsets;
                itemHolder.update();
            }
        }
        return windowInsets;
    }

    /**
     * Counts the latch down once per completed task, whether it succeeded or not, and returns null
     * as the continuation result.
     */
    @Override
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
