/*
 * Loads the first page of notifications into Notifications_Activity's shared list. A good answer
 * replaces the list with its items, and a failed call keeps what was there. Both outcomes then
 * hide loading, refresh the adapter and switch the empty view.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Notifications_Activity;
import com.calbetro.probasilive.network.model.NotificationModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the notifications screen with the first page; an empty or failed load shows the empty view. */
public final class NotificationsLoadCallback implements Callback<NotificationModels.ListResponse> {
    public final Notifications_Activity activity;

    public NotificationsLoadCallback(Notifications_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationModels.ListResponse> call, Response<NotificationModels.ListResponse> resp) {
        // Clearing comes before the checks, so an unsuccessful or bodiless response also empties
        // the list and the empty view shows.
        activity.notifications.clear();
        if (resp.isSuccessful() && resp.body() != null && resp.body().notifications != null) {
            activity.notifications.addAll(resp.body().notifications);
        }
        show();
    }

    @Override
    public void onFailure(Call<NotificationModels.ListResponse> call, Throwable t) {
        show();
    }

    private void show() {
        // A closing screen's views are left untouched.
        if (activity.isFinishing()) return;
        activity.loadingView.setVisibility(View.GONE);
        activity.notifAdapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(activity.notifications.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
