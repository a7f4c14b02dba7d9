/*
 * Handles a profile load for the chat screen. On success it copies the peer's name, badges,
 * country, avatar, last-active time, age and seller balance into the activity's views, then asks
 * the activity to refresh its status and messages. It reads and writes the activity's fields
 * directly, so those views must exist by the time the callback runs. A failure leaves the screen
 * as it was.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * Fills the chat header with the peer's profile once it has been loaded.
 */
public final class ChatPeerProfileCallback implements UserRepository.Result {

    public final Chat_Activity activity;

    public ChatPeerProfileCallback(Chat_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        ApiModels.ProfileResponse response = (ApiModels.MeResponse) result;
        Chat_Activity activity = this.activity;

        // Stops when the activity is finishing, so a closing screen's views are not touched. It
        // also stops when no profile came back, since every step below reads it.
        if (activity.isFinishing() || response.profile == null) return;
        // Nothing is filled in when the activity reports that the chat shows the user's own
        // profile.
        if (!activity.isOwnProfile()) {
            activity.peerNameView.setText(response.profile.name);
            activity.userNameView.setText(response.profile.name);

            // Update verified badges
            boolean isVerified = response.account != null && response.account.verified;
            // Both badges share one flag, and a missing account counts as not verified.
            activity.userVerifiedIcon.setVisibility(isVerified ? View.VISIBLE : View.GONE);
            activity.peerVerifiedIcon.setVisibility(isVerified ? View.VISIBLE : View.GONE);
            String country = response.profile.country;
            // A null country sets empty text rather than leaving an earlier value in place.
            activity.peerCountryView.setText(country == null ? "" : country);
            activity.peerAvatarUrl = response.profile.avatarUrl;

            // Update avatars
            com.bumptech.glide.Glide.with(activity)
                    .load(activity.peerAvatarUrl)
                    .placeholder(DrawableResources.sample_profile_img)
                    .error(DrawableResources.sample_profile_img)
                    .into(activity.peerAvatar);

            // The same URL is loaded a second time into the header avatar. The sample profile
            // drawable shows while loading and on failure for both views.
            com.bumptech.glide.Glide.with(activity)
                    .load(activity.peerAvatarUrl)
                    .placeholder(DrawableResources.sample_profile_img)
                    .error(DrawableResources.sample_profile_img)
                    .into(activity.headerAvatar);

            // Update last seen
            activity.lastSeenAt = response.account != null ? response.account.lastActiveAt : null;
            // This is called after `lastSeenAt` is assigned, where a missing account gives null,
            // and the message list is refreshed right after.
            activity.updateActiveStatus();
            activity.refreshMessages();

            // Update age
            int age = PriceFormatter.ageFromBirthDate(response.profile.dateOfBirth);
            // Only a positive age is shown; 0 or less blanks the text and hides the view.
            activity.peerAgeView.setText(age > 0 ? String.valueOf(age) : "");
            activity.peerAgeView.setVisibility(age > 0 ? View.VISIBLE : View.GONE);


            // All three conditions must hold: an account exists, its role is `DIAMOND_SELLER`, and
            // its seller flag is verified.
            boolean isDiamondSeller = response.account != null
                    && "DIAMOND_SELLER".equals(response.account.role)
                    && response.account.sellerVerified;

            activity.diamondSellerArea.setVisibility(isDiamondSeller ? View.VISIBLE : View.GONE);
            if (isDiamondSeller) {
                TextView sellerDiamondTV =
                        (TextView) activity.findViewById(IdResources.diamondSellerDiamondTVId);
                // The view is looked up only when the seller area is shown. The `SELLER_CREDIT`
                // wallet value is formatted and inserted into the `available_diamonds` string.
                sellerDiamondTV.setText(activity.getString(StringResources.available_diamonds,
                        PriceFormatter.format(response.wallet("SELLER_CREDIT"))));
            }
        }
    }

    @Override
    public void onError(String message) {
        // Errors are ignored here.
    }
}
