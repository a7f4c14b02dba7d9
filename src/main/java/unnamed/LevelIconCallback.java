/*
 * Retrofit callback that shows or hides a user's level icon in an audience list row. On a
 * successful response carrying a current level, it decides whether the level counts as a real
 * level. If so, it loads the icon URL into the ImageView with Glide, using the adapter's context;
 * otherwise it hides the view. Failures and responses without a level leave the view as it was.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.UserLevelPrivilegeResponse;
import com.bumptech.glide.Glide;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Callback for loading level icon
 */
public final class LevelIconCallback implements Callback {
    public final AudienceListAdapter owner;
    public final ImageView iconView;

    public LevelIconCallback(AudienceListAdapter owner, ImageView iconView) {
        super();
        this.owner = owner;
        this.iconView = iconView;
    }

    /**
     * A failed call changes nothing; the icon keeps its current visibility.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call call, retrofit2.Response response) {
        final Response handler = response.raw();
        final Object responseBody = response.body();
        // Unless the call succeeded and a body is present, the view keeps its current visibility.
        if (handler.isSuccessful() && responseBody != null) {
            final UserLevelPrivilegeResponse levelPrivilegeResponse = (UserLevelPrivilegeResponse) responseBody;
            if (levelPrivilegeResponse.isSuccess() && levelPrivilegeResponse.getData() != null && levelPrivilegeResponse.getData().getCurrentLevel() != null) {
                final UserLevelPrivilegeResponse.LevelInfo levelInfo = levelPrivilegeResponse.getData().getCurrentLevel();
                String levelIcon = levelInfo.getIcon();
                int levelId = levelInfo.getId();
                String levelName = levelInfo.getName();
                double rechargeRequired = levelInfo.getRecharge();
                final ImageView iconView = this.iconView;
                // The icon is hidden when it has no URL, needs no recharge, or the level id is 1
                // or lower; for example, an id of 1 with a recharge of 50.0 still hides.
                boolean shouldHide = levelIcon == null || levelIcon.isEmpty() || rechargeRequired <= 0.0 || levelId <= 1;
                if (!shouldHide) {
                    if (!levelIcon.isEmpty()) {
                        String lower = levelIcon.toLowerCase();
                        // Icon paths that name a level zero, containing lv_0 or lv0 in any letter
                        // case, also hide it.
                        if (lower.contains("lv_0") || lower.contains("lv0")) {
                            shouldHide = true;
                        }
                    }
                }
                if (!shouldHide) {
                    if (levelName != null && !levelName.isEmpty()) {
                        String lowerName = levelName.toLowerCase().trim();
                        // Names are compared after lower-casing and trimming, so " Level 0 " hides
                        // the icon too.
                        if (lowerName.equals("lv0") || lowerName.equals("lv 0") || lowerName.equals("level 0")) {
                            shouldHide = true;
                        }
                    }
                }
                if (!shouldHide) {
                    // Relative icon paths are joined onto the uploads base URL; anything starting
                    // with http is used as is.
                    if (!levelIcon.startsWith("http")) {
                        levelIcon = StringUtils2.join(ApiClient.UPLOADS_URL, levelIcon, new StringBuilder());
                    }
                    iconView.setVisibility(View.VISIBLE);
                    final Context owner = this.owner.context;
                    Glide.with(owner).load(levelIcon).into(iconView);
                } else {
                    iconView.setVisibility(View.GONE);
                }

            }
        }
    }
}
