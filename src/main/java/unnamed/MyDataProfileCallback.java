/*
 * Fills the My Data header from the me response: the name and avatar from the profile, the
 * verified badge and displayed id from the account, and the frame from the decorations. A null
 * profile or account skips that section, leaving its views as they were.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.My_Data_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.TimeZone;

/** Profile/account data loaded — populate header UI. */
public final class MyDataProfileCallback implements UserRepository.Result {
    public final My_Data_Activity activity;

    public MyDataProfileCallback(My_Data_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        // The result arrives as Object and is cast here; a response of any other type would throw
        // ClassCastException.
        ApiModels.MeResponse response = (ApiModels.MeResponse) o;
        My_Data_Activity ctx = activity;
        // The response may come back after the screen is closing, so nothing is bound into a
        // finishing or destroyed activity.
        if (ctx.isFinishing() || ctx.isDestroyed()) return;

        TimeZone zone = My_Data_Activity.DHAKA_ZONE;
        if (response.profile != null) {
            ctx.nameText.setText(response.profile.name);
            // A null or empty avatar URL skips Glide and keeps the current image; a load that
            // fails shows the sample profile image.
            if (response.profile.avatarUrl != null && !response.profile.avatarUrl.isEmpty()) {
                com.bumptech.glide.Glide.with(ctx)
                        .load(response.profile.avatarUrl)
                        .placeholder(DrawableIds.sample_profile_img)
                        .error(DrawableIds.sample_profile_img)
                        .into(ctx.avatar);
            }
        }
        if (response.account != null) {
            ctx.verifiedBadge.setVisibility(
                    response.account.verified ? View.VISIBLE : View.GONE);
            // Prefer the short id; fall back to the full account id.
            String displayId = (response.account.shortId != null && !response.account.shortId.isEmpty())
                    ? response.account.shortId
                    : response.account.id;
            // The id shown is also kept in profileId; for example, an empty shortId with id "abc"
            // shows and stores "abc".
            ctx.profileId = displayId;
            // id_prefix is a format string, and the chosen id is its argument.
            ctx.idText.setText(ctx.getString(StringResources.id_prefix, displayId));
        }
        // With no decorations or no frame, the frame view is cleared, so a frame from an earlier
        // load does not stay.
        if (response.decorations != null && response.decorations.frame != null) {
            ctx.frame.setDecoration(response.decorations.frame);
        } else {
            ctx.frame.clearContent();
        }
    }

    @Override
    public final void onError(String message) {
        // Errors are ignored here.
    }
}
