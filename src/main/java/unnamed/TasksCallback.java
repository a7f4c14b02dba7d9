/*
 * Fills MyTaskFragment's task list with one plain text row per task. Both callbacks stop when the
 * fragment is not added. Otherwise they first stop and hide the shimmer. On a response the old
 * rows are always removed, so an unsuccessful or empty reply leaves the list blank.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.network.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** MyTaskFragment's task list: the shimmer stops and each of the server's tasks gets a row with its progress and reward. */
public final class TasksCallback implements Callback {
    public final MyTaskFragment fragment;

    public TasksCallback(MyTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (!fragment.isAdded()) return;
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
        TaskApi.TasksResponse body = (TaskApi.TasksResponse) response.body();
        fragment.taskListLayout.removeAllViews();
        if (!response.isSuccessful() || body == null || body.tasks == null) return;
        for (TaskApi.Task task : body.tasks) {
            TextView row = new TextView(fragment.requireContext());
            // The title, progress over target and reward are joined by two spaces, e.g. "Send
            // gifts  2/5  100".
            row.setText(task.title + "  " + task.progress + "/" + task.target + "  " + task.reward);
            Integer image = MyTaskFragment.taskImageMap.get(task.key);
            // A known task key puts its image at the row's start edge; unknown keys show text
            // only.
            if (image != null) row.setCompoundDrawablesRelativeWithIntrinsicBounds(image, 0, 0, 0);
            fragment.taskListLayout.addView(row);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (!fragment.isAdded()) return;
        fragment.shimmerLayout.stopShimmer();
        fragment.shimmerLayout.setVisibility(View.GONE);
    }
}
