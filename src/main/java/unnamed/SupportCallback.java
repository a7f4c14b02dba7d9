package unnamed;

import androidx.core.view.WindowInsetsCompat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.WebView_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Recharge_histoy_Activity;
import com.calbetro.probasilive.network.AppLinkManager;
import com.calbetro.probasilive.network.model.ApiModels;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import okhttp3.EventListener;

/**
 * Serves many callback interfaces at once. taskType picks the behavior and target holds the object
 * it acts on, cast to a type that depends on that path; a target of the wrong type fails with
 * ClassCastException.
 */
public final class SupportCallback implements KeyFlagSetter, HostCallback, ScreenCallback, ListCallback, TaskCallback, Continuation, StreamCallback, OnCompleteListener, AppLinkManager.LinkCallback, EventListener3, EventListener.Factory, OnSuccessListener {

    public final byte taskType;

    public final Object target;

    public SupportCallback(Object obj, byte type) {
        this.taskType = type;
        this.target = obj;
    }

    @Override
    public Object call() {
        Object obj = this.target;
        // Case 4 clears the dropped-event rows and stamps the upload time in one transaction, so
        // both apply or neither does.
        switch (this.taskType) {
            case 4:
                EventStore eventStore = (EventStore) ((StoreOwner) obj).store;
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    // endTransaction still runs after this return and commits, because the
                    // transaction was marked successful.
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                PagerAdapterHolder pagerAdapterHolder = (PagerAdapterHolder) obj;
                SQLiteDatabase db = ((EventStore) pagerAdapterHolder.store).getDatabase();
                db.beginTransaction();
                ArrayList arrayList;
                try {
                    // Selects only transport contexts that still have events; distinct stops a
                    // context from appearing once per event.
                    Cursor query = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            ParametersBuilder builder = TransportContextInfo.builder();
                            builder.setBackendName(query.getString(1));
                            builder.priority = PriorityCodes.fromValue(query.getInt(2));
                            String string = query.getString(3);
                            // Extras are stored as Base64 text, and a null column stays null.
                            builder.extras = string == null ? null : Base64.decode(string, 0);
                            arrayList.add(builder.build());
                        }
                    } finally {
                        query.close();
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Scheduling starts only after the cursor is closed and the transaction has ended.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((ExtendedSurfaceConfig) pagerAdapterHolder.scheduler).schedule((TransportContextInfo) arrayList.get(i), 1, false);
                }
                return null;
        }
    }

    @Override
    public void onMediaSelected(String str) {
        ChatOptionsDialog chatOptionsDialog = (ChatOptionsDialog) this.target;
        StreamingHost host = chatOptionsDialog.host;
        // Only the exact string "VIDEO" asks for video access; any other value, null included,
        // does not.
        boolean isVideo = "VIDEO".equals(str);
        DispatchTask3 task = new DispatchTask3(chatOptionsDialog, str, (byte) 14);
        LiveStreaming activity = host.activity;
        WeakReference reference = LiveStreaming.activeRef;
        activity.requestMediaAccess(task, isVideo, false);
    }

    @Override
    public void run() {
        // Case 2 reloads the target; every other type requests the seller history on the target
        // activity.
        switch (this.taskType) {
            case 2:
                ((Reloadable) this.target).reload(true);
                return;
            default:
                Work_center_Recharge_histoy_Activity work_center_Recharge_histoy_Activity = (Work_center_Recharge_histoy_Activity) this.target;
                int mode = Work_center_Recharge_histoy_Activity.DEFAULT_MODE;
                work_center_Recharge_histoy_Activity.apiService.getDiamondSellerHistory(100).enqueueCall(new TypedDispatcher(work_center_Recharge_histoy_Activity, (byte) 27));
                return;
        }
    }

    @Override
    public void onEvent(ImageQueue imageQueue) {
        FrameCapture frameCapture = (FrameCapture) this.target;
        try {
            ImageFrame frame = imageQueue.acquireLatest();
            if (frame != null) {
                SecondFactorInfo secondFactorInfo = frameCapture.buffer;
                FrameInfo info = frame.getInfo();
                SnapshotProvider clock = info instanceof ClockAdapter ? ((ClockAdapter) info).clock : null;
                // Only keep frames whose focus, exposure and white balance have settled.
                if (clock == null || (clock.getTertiaryData() != AutoFocusState.LOCKED_FOCUSED && clock.getTertiaryData() != AutoFocusState.PASSIVE_FOCUSED
                        || clock.getSecondaryData() != SecondaryState.CONVERGED || clock.getPrimaryData() != PrimaryState.CONVERGED)) {
                    // A frame is closed here when the clock is missing or any of the three states
                    // has not settled, because nothing else holds it.
                    frame.close();
                    return;
                }
                Object evicted = null;
                // Keeps at most three frames, newest at the front; when full, the oldest is
                // removed while the lock is held.
                synchronized (secondFactorInfo.lock) {
                    if (((ArrayDeque) secondFactorInfo.images).size() >= 3) {
                        evicted = secondFactorInfo.removeOldest();
                    }
                    ((ArrayDeque) secondFactorInfo.images).addFirst(frame);
                }
                // The evicted frame is closed after the lock is released.
                if (evicted != null) {
                    ((ImageFrame) evicted).close();
                }
            }
        } catch (IllegalStateException unused) {
            // A failed acquire is logged only when error logging is enabled and is never rethrown.
            if (DebugFlags.isErrorEnabled()) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    /**
     * Replaces the first item whose non-null id equals the update's id and refreshes only that
     * row. An unknown or null id changes nothing.
     */
    @Override
    public void onPersonUpdated(ApiModels.Person person) {
        PersonAdapter personAdapter = (PersonAdapter) this.target;
        ArrayList arrayList = personAdapter.items;
        for (int i = 0; i < arrayList.size(); i++) {
            if (((ApiModels.Person) arrayList.get(i)).id != null && ((ApiModels.Person) arrayList.get(i)).id.equals(person.id)) {
                arrayList.set(i, person);
                personAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        byte b = this.taskType;
        Object obj = this.target;
        // Type 7 finishes the intent, 9 completes the pending result with null, and any other type
        // cancels the future.
        switch (b) {
            case 7:
                ServiceStarter.finishIntent((Intent) obj);
                return;
            case 9:
                ((PendingResult) obj).completion.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) obj).cancel(false);
                return;
        }
    }

    @Override
    public void onLink(String str) {
        switch (this.taskType) {
            case 8:
                Activity activity = (WebView_Activity) this.target;
                int flag = WebView_Activity.DEFAULT_FLAG;
                // Type 8 hands the link to the UI thread; every other type opens it directly.
                activity.runOnUiThread(new DispatchTask3(activity, str, (byte) 24));
                return;
            default:
                Work_center_Activity work_center_Activity = (Work_center_Activity) this.target;
                int state = Work_center_Activity.DEFAULT_STATE;
                // A link that arrives after the activity is finishing or destroyed is dropped.
                if (!work_center_Activity.isFinishing() && !work_center_Activity.isDestroyed()) {
                    try {
                        work_center_Activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        work_center_Activity.showToast(StringResources.something_went_wrong);
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        byte b = this.taskType;
        Object obj2 = this.target;
        // Type 16 forwards the result to the landmark processor; every other type goes to the
        // result handler.
        switch (b) {
            case 16:
                ((FaceLandmarkProcessor) obj2).invoke(obj);
                return;
            default:
                ((ResultHandler) obj2).invoke(obj);
                return;
        }
    }

    @Override
    public WindowInsetsCompat q(View view, WindowInsetsCompat windowInsets) {
        ItemHolderList itemHolderList = (ItemHolderList) this.target;
        ArrayList arrayList = itemHolderList.holders;
        WindowInsetsWrapper windowInsetsWrapper = windowInsets.impl;
        // Both inset kinds combine types 519 and 64, and holders are updated only when either
        // value changed.
        InsetsValues visibleInsets = InsetsValues.combine(windowInsetsWrapper.visibleInsetsOf(519), windowInsetsWrapper.visibleInsetsOf(64));
        InsetsValues stableInsets = InsetsValues.combine(windowInsetsWrapper.stableInsetsOf(519), windowInsetsWrapper.stableInsetsOf(64));
        if (!visibleInsets.equals(itemHolderList.visibleInsets) || !stableInsets.equals(itemHolderList.stableInsets)) {
            itemHolderList.visibleInsets = visibleInsets;
            itemHolderList.stableInsets = stableInsets;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ItemHolder itemHolder = (ItemHolder) arrayList.get(size);
                itemHolder.visibleInsets = visibleInsets;
                itemHolder.stableInsets = stableInsets;
                itemHolder.update();
            }
        }
        return windowInsets;
    }

    @Override
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
