/*
 * Handles the response to a user-level request for one row: on an HTTP success with a body, it
 * reads the current level's icon path, makes it absolute when needed and loads it into the
 * holder's level icon view with Glide using the adapter's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.UserLevelPrivilegeResponse;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Callback for fetching user level icon.
 */
public final class UserLevelIconCallback implements Callback {

    public final InviteUserToMicAdapter owner;
    public final ImageViewHolder holder;

    public UserLevelIconCallback(InviteUserToMicAdapter owner, ImageViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        ImageView imgLevelIcon = holder.levelIconView;
        Response rawResponse = response.raw();
        Object body = response.body();

        // Only a successful response that carries a body is used; anything else
        // leaves the icon view as it was.
        if (rawResponse.isSuccessful() && body != null) {
            UserLevelPrivilegeResponse levelResponse = (UserLevelPrivilegeResponse) body;
            // The response's own success flag must be true and each nested step non-null. Any miss
            // leaves the view, and its visibility, as it was.
            if (levelResponse.isSuccess() && levelResponse.getData() != null
                    && levelResponse.getData().getCurrentLevel() != null) {

                String iconPath = levelResponse.getData().getCurrentLevel().getIcon();
                if (iconPath != null && !iconPath.isEmpty()) {
                    // Paths starting with http are used as given, and others are passed to
                    // StringUtils2.join together with ApiClient.UPLOADS_URL.
                    String fullIconUrl = iconPath.startsWith("http")
                            ? iconPath
                            : StringUtils2.join(ApiClient.UPLOADS_URL, iconPath, new StringBuilder());
                    // This is the only place the view is made visible, just before its image is
                    // loaded.
                    imgLevelIcon.setVisibility(View.VISIBLE);
                    Context context = owner.context;
                    com.bumptech.glide.Glide.with(context)
                            .load(fullIconUrl)
                            .into(imgLevelIcon);
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failures are ignored.
    }
}
