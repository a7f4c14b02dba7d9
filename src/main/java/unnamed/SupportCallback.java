/*
 * Routes callbacks to screens by taskType. run reloads a Reloadable for type 2, and otherwise
 * requests the diamond seller history with argument 100, answering through a TypedDispatcher.
 * onLink posts the link to the web view activity's UI thread for type 8, and otherwise opens it
 * with a VIEW intent. onMediaSelected and onPersonUpdated ignore taskType and use target directly.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.WebView_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Recharge_histoy_Activity;
import com.calbetro.probasilive.network.AppLinkManager;
import com.calbetro.probasilive.network.model.ApiModels;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves many callback interfaces at once. taskType picks the behavior and target holds the object
 * it acts on, cast to a type that depends on that path; a target of the wrong type fails with
 * ClassCastException. The library roles (call, onEvent, onComplete, onSuccess, the insets listener
 * and then) are LibrarySupportCallback's; no interface held by any file declares onMediaSelected
 * or onPersonUpdated (HostCallback, ListCallback).
 */
public final class SupportCallback implements Runnable, AppLinkManager.LinkCallback {

    /**
     * Only 2 in run and 8 in onLink have their own branches; any other value takes each method's
     * default branch.
     */
    public final byte taskType;

    public final Object target;

    public SupportCallback(Object obj, byte type) {
        this.taskType = type;
        this.target = obj;
    }

    /**
     * Only the exact string "VIDEO" sets the video flag; any other value, null included, goes
     * through as non-video, while the raw string reaches the task.
     */
    public void onMediaSelected(String str) {
        LiveRoomPresenter chatOptionsDialog = (LiveRoomPresenter) this.target;
        boolean isVideo = "VIDEO".equals(str);
        DispatchTask3 task = new DispatchTask3(chatOptionsDialog, str, (byte) 14);
        LiveStreaming activity = chatOptionsDialog.streaming;
        WeakReference reference = LiveStreaming.activeRef;
        activity.withPermissions(task, isVideo, false);
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 2:
                ((Reloadable) this.target).reload(true);
                return;
            default:
                Work_center_Recharge_histoy_Activity work_center_Recharge_histoy_Activity = (Work_center_Recharge_histoy_Activity) this.target;
                work_center_Recharge_histoy_Activity.apiService.getDiamondSellerHistory(100).enqueue(new TypedDispatcher(work_center_Recharge_histoy_Activity, (byte) 27));
                return;
        }
    }

    public void onPersonUpdated(ApiModels.Person person) {
        PeopleAdapter personAdapter = (PeopleAdapter) this.target;
        ArrayList arrayList = personAdapter.items;
        // Replaces only the first item whose non-null id equals the incoming id and notifies that
        // one position; an incoming null id never matches, and with no match nothing changes.
        for (int i = 0; i < arrayList.size(); i++) {
            if (((ApiModels.Person) arrayList.get(i)).id != null && ((ApiModels.Person) arrayList.get(i)).id.equals(person.id)) {
                arrayList.set(i, person);
                personAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onLink(String str) {
        switch (this.taskType) {
            case 8:
                Activity activity = (WebView_Activity) this.target;
                // Handing off through runOnUiThread puts the type 24 work on the UI thread,
                // whichever thread delivers the link.
                activity.runOnUiThread(new DispatchTask3(activity, str, (byte) 24));
                return;
            default:
                Work_center_Activity work_center_Activity = (Work_center_Activity) this.target;
                // A finishing or destroyed activity drops the link without starting anything.
                if (!work_center_Activity.isFinishing() && !work_center_Activity.isDestroyed()) {
                    try {
                        work_center_Activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        work_center_Activity.showMessage(StringResources.something_went_wrong);
                        return;
                    }
                }
                return;
        }
    }

}
