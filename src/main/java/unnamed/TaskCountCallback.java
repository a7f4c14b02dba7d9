/*
 * Shows how many task rewards are claimable next to the profile's "my task" label. onResponse does
 * nothing when the fragment has no view or the body is missing. A failed call changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.fragment.Profile_Fragment;
import com.calbetro.probasilive.network.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** tasks/claimable for the profile's task row: the rewards ready to claim show beside its name before the list is opened. */
public final class TaskCountCallback implements Callback<TaskApi.ClaimableResponse> {
    public final Profile_Fragment fragment;

    public TaskCountCallback(Profile_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<TaskApi.ClaimableResponse> call, Response<TaskApi.ClaimableResponse> response) {
        View root = fragment.getView();
        TaskApi.ClaimableResponse body = response.body();
        if (root == null || body == null) return;
        // With claimable at 3 the label reads the name followed by " (3)"; zero or less leaves the
        // plain name.
        String name = fragment.getString(StringResources.my_task);
        ((TextView) root.findViewById(ViewIds.myTaskId)).setText(body.claimable > 0 ? name + " (" + body.claimable + ")" : name);
    }

    @Override
    public void onFailure(Call<TaskApi.ClaimableResponse> call, Throwable t) {
    }
}
