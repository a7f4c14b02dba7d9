package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.network.TaskApi;

import retrofit2.Response;

/** A task row's claim button: the reward is asked for once, its answer shows, and the list reloads. */
public final class TaskClaimListener implements View.OnClickListener, ResponseCallback {
    public final My_Task_Activity activity;
    public final String key;

    public TaskClaimListener(My_Task_Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(View v) {
        // The button stays off until the reloaded list says otherwise, so one tap claims once.
        v.setEnabled(false);
        activity.taskApi.claim(key).enqueue(this);
    }

    @Override
    public void onResponse(ApiCall call, Response response) {
        if (activity.isFinishing()) return;
        TaskApi.ClaimResponse body = (TaskApi.ClaimResponse) response.body();
        activity.showToast(body != null && body.message != null ? body.message
                : DialogUtils.extractErrorMessage(response, activity.getString(StringResources.something_went_wrong)));
        activity.loadTasks();
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        if (activity.isFinishing()) return;
        activity.showToast(activity.getString(StringResources.no_internet));
        activity.loadTasks();
    }
}
