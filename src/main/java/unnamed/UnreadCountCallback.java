package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.NotificationModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the rooms tab's notification dot while unread notifications exist; a failed call leaves it as it is. */
public final class UnreadCountCallback implements Callback<NotificationModels.CountResponse> {
    public final HomeRoomsFragment fragment;

    public UnreadCountCallback(HomeRoomsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<NotificationModels.CountResponse> call, Response<NotificationModels.CountResponse> resp) {
        View dot = fragment.notificationDot;
        // The view may be gone by the time the reply comes.
        if (dot == null || !resp.isSuccessful() || resp.body() == null) return;
        dot.setVisibility(resp.body().count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<NotificationModels.CountResponse> call, Throwable t) {
    }
}
