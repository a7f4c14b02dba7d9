/*
 * Retrofit callback that sets the user card's level icon from a level-privilege reply. If the
 * reply's current level has a non-empty icon, the view is shown and the icon loaded; any other
 * outcome, including an unsuccessful reply, hides the view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.UserLevelPrivilegeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the user's current level icon on the voice room's user card; no level hides it. */
public final class UserLevelCallback implements Callback<UserLevelPrivilegeResponse> {
    public final Voice_room_Activity activity;
    public final ImageView level;

    public UserLevelCallback(Voice_room_Activity activity, ImageView level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void onResponse(Call<UserLevelPrivilegeResponse> call, Response<UserLevelPrivilegeResponse> response) {
        UserLevelPrivilegeResponse body = response.body();
        // A null view or a destroyed activity skips all work, because Glide.with does not accept a
        // destroyed activity.
        if (level == null || activity.isDestroyed()) return;
        String icon = response.isSuccessful() && body != null && body.isSuccess() && body.getData() != null
                && body.getData().getCurrentLevel() != null ? body.getData().getCurrentLevel().getIcon() : null;
        if (icon == null || icon.isEmpty()) {
            level.setVisibility(View.GONE);
            return;
        }
        level.setVisibility(View.VISIBLE);
        // A full http URL loads as it is; any other path is prefixed with the uploads base URL.
        Glide.with(activity).load(icon.startsWith("http") ? icon : ApiClient.UPLOADS_URL + icon).into(level);
    }

    /**
     * A failed call leaves the icon as it was.
     */
    @Override
    public void onFailure(Call<UserLevelPrivilegeResponse> call, Throwable t) {
    }
}
