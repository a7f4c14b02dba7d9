package unnamed;

import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.network.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a task's claim (TaskClickListener): the claim flag clears so a later tap can
 * claim again, the server's message shows, and the list reloads.
 */
public final class ClaimCallback implements Callback<TaskApi.ClaimResponse> {
    public final My_Task_Activity activity;

    public ClaimCallback(My_Task_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TaskApi.ClaimResponse> call, Response<TaskApi.ClaimResponse> response) {
        activity.isActive = false;
        if (activity.isFinishing()) return;
        TaskApi.ClaimResponse body = response.body();
        activity.showToast(body != null && body.message != null ? body.message
                : DialogUtils.extractErrorMessage(response, activity.getString(StringResources.something_went_wrong)));
        activity.loadTasks();
    }

    @Override
    public void onFailure(Call<TaskApi.ClaimResponse> call, Throwable t) {
        activity.isActive = false;
        if (activity.isFinishing()) return;
        activity.showToast(activity.getString(StringResources.no_internet));
    }
}
