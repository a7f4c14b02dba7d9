/*
 * Retrofit callback for the voice room's unread chat count. When the reply succeeds with success
 * set, it writes the count into the activity's levelText view and shows that view only when the
 * count is above zero.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.NotificationCountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the voice room's unread chat count on its message button; none hides it, a failed call leaves it. */
public final class UnreadChatCountCallback implements Callback<NotificationCountResponse> {
    public final Voice_room_Activity activity;

    public UnreadChatCountCallback(Voice_room_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NotificationCountResponse> call, Response<NotificationCountResponse> resp) {
        TextView count = activity.levelText;
        // Returns early if the view is null, the HTTP call failed, the body is missing or its
        // success flag is false, so the badge keeps its old text and visibility.
        if (count == null || !resp.isSuccessful() || resp.body() == null || !resp.body().success) return;
        int unread = resp.body().unreadCount;
        count.setText(String.valueOf(unread));
        count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(Call<NotificationCountResponse> call, Throwable t) {
    }
}
