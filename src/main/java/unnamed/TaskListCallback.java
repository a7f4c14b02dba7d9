/*
 * Builds My_Task_Activity's task rows from the tasks reply. When the activity is neither finishing
 * nor destroyed, the shimmer is hidden first. An unsuccessful reply, missing body or null task
 * list shows the server's error text, or a generic one, and keeps the old rows. Otherwise it
 * records the refresh time, shows the reset time, and inflates one row per task. Each row holds an
 * icon, the title with its progress, the reward and an action button handled by TaskClickListener.
 * A network failure hides the shimmer and shows a no-internet toast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.network.TaskApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The day's tasks of My_Task_Activity: each row shows its picture, title, reward and progress; a
 * finished task's button claims the reward, any other GO button claims a CLICK task or goes where
 * the task is done (TaskClickListener), a claimed one is done.
 */
public final class TaskListCallback implements Callback {
    public final My_Task_Activity activity;

    public TaskListCallback(My_Task_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        My_Task_Activity a = activity;
        if (a.isFinishing() || a.isDestroyed()) return;
        a.hideShimmer();
        TaskApi.TasksResponse body = (TaskApi.TasksResponse) response.body();
        if (!response.isSuccessful() || body == null || body.tasks == null) {
            a.showToast(DialogUtils.extractErrorMessage(response, a.getString(StringResources.something_went_wrong)));
            return;
        }
        // The time of the last successful load, kept on the activity.
        a.lastRefreshTime = System.currentTimeMillis();
        a.resetView.setText(body.resetTime != null ? body.resetTime : "");
        a.taskListLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(a);
        for (TaskApi.Task task : body.tasks) {
            // Inflated against the list for its layout params but not attached; addView below
            // attaches it.
            View row = inflater.inflate(R.layout.item_my_task, a.taskListLayout, false);
            ImageView icon = row.findViewById(R.id.taskIconId);
            // A task key with a bundled image uses that image; any other key loads iconUrl through
            // Glide.
            Integer image = My_Task_Activity.TASK_IMAGES.get(task.key);
            if (image != null) icon.setImageResource(image);
            else Glide.with(a).load(task.iconUrl).into(icon);
            ((TextView) row.findViewById(R.id.taskTitleId)).setText(task.title + " (" + task.progress + "/" + task.target + ")");
            ((TextView) row.findViewById(R.id.taskRewardId)).setText(task.reward);
            TextView buttonText = row.findViewById(R.id.taskButtonTextId);
            View button = row.findViewById(R.id.taskButtonId);
            buttonText.setText(task.button);
            // Only the exact label "DONE" disables the button; any other label, null included,
            // leaves it tappable.
            button.setEnabled(!"DONE".equals(task.button));
            // Kind 0 marks a "CLAIM" button and kind 1 every other label, so "GO" gives 1 and
            // TaskClickListener can tell a claim from the other actions.
            button.setOnClickListener(new TaskClickListener(a, task, (byte) ("CLAIM".equals(task.button) ? 0 : 1)));
            a.taskListLayout.addView(row);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.hideShimmer();
        activity.showToast(activity.getString(StringResources.no_internet));
    }
}
