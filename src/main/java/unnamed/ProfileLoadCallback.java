/*
 * Fills the admin center screen's profile views from a loaded response: it stores the monitor
 * info, shows the name and avatar, and shows the id formatted with the id_prefix string. onError
 * does nothing, so on failure the views keep whatever they showed before.
 */
package unnamed;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;
import com.bumptech.glide.Glide;

public final class ProfileLoadCallback implements UserRepository.Result {
    public final Admin_Center_Activity activity;

    public ProfileLoadCallback(Admin_Center_Activity activity) { this.activity = activity; }

    @Override public void onSuccess(Object data) {
        ApiModels.ProfileResponse r = (ApiModels.MeResponse) data;

        // Returns before touching any view or starting a Glide load once the activity is finishing
        // or destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.monitorInfo = r.monitor;
        if (r.profile != null) {
            activity.nameView.setText(r.profile.name);
            // Glide runs only for a non-empty URL, and the sample profile image serves both while
            // loading and on error.
            if (r.profile.avatarUrl != null && !r.profile.avatarUrl.isEmpty()) {
                Glide.with(activity)
                        .load(r.profile.avatarUrl)
                        .placeholder(AppDrawables.sample_profile_img)
                        .error(AppDrawables.sample_profile_img)
                        .into(activity.avatarView);
            }
        }
        if (r.account != null) {
            // The short id is preferred; when it is null or empty the full account id is shown
            // instead.
            String shortId = (r.account.shortId != null && !r.account.shortId.isEmpty()) ? r.account.shortId : r.account.id;
            activity.idView.setText(activity.getString(AppStrings.id_prefix, shortId));
        }
    }

    @Override public void onError(String msg) {}
}
