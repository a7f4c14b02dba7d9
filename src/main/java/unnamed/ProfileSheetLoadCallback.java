/*
 * Fills a user profile sheet from a loaded profile, or toasts and closes the sheet when loading
 * fails. Both callbacks return early when canShowSheet() is true, or when the sheet's userId no
 * longer matches the id this request was made for, so a late reply for an earlier user never
 * touches the views. On success it sets the name, avatar, id, agency, diamond and star counts,
 * frame and relation views. For another user's profile it also starts a block-status request,
 * which ProfileBlockStatusCallback handles.
 */
package unnamed;

import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.view.View;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class ProfileSheetLoadCallback implements UserRepository.Result {
    public final UserProfileSheet profileView;
    /**
     * The user id the request was made for. Both callbacks compare it with the sheet's current
     * userId, and a null id drops the reply.
     */
    public final String userId;

    public ProfileSheetLoadCallback(UserProfileSheet profileSheet, String userId) {
        this.profileView = profileSheet;
        this.userId = userId;
    }

    @Override // com.calbetro.probasilive.network.UserRepository.Result
    public void onError(String message) {
        UserProfileSheet userProfileSheet = this.profileView;
        if (userProfileSheet.canShowSheet() || this.userId == null || !this.userId.equals(userProfileSheet.userId)) {
            return;
        }
        userProfileSheet.showToast(message);
        userProfileSheet.dismissSheet();
    }

    @Override // com.calbetro.probasilive.network.UserRepository.Result
    public void onSuccess(Object obj) {
        ApiModels.Decoration frame = null;
        ApiModels.AgencyRef agencyRef;
        String agencyName;
        ApiModels.ProfileResponse response = (ApiModels.MeResponse) obj;
        UserProfileSheet userProfileSheet = this.profileView;
        if (userProfileSheet.canShowSheet() || this.userId == null || !this.userId.equals(userProfileSheet.userId)) {
            return;
        }
        Context context = userProfileSheet.context;
        if (response.profile != null) {
            String name = response.profile.name;
            userProfileSheet.nickname = name;
            String avatarUrl = response.profile.avatarUrl;
            userProfileSheet.avatarUrl = avatarUrl;
            // The name and avatar are also cached under the sheet's user id before the views are
            // set.
            UserProfileSheet.cacheUserProfile(userProfileSheet.userId, name, avatarUrl);
            // The avatar loads through Glide with the application context and shows
            // sample_profile_img while loading and on failure.
            userProfileSheet.nameText.setText(response.profile.name);
            ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext()).load(response.profile.avatarUrl).placeholder(DrawableIds.sample_profile_img)).error(DrawableIds.sample_profile_img)).into(userProfileSheet.avatarView);
        }
        if (response.account != null) {
            // The tag is shortId, or the account id when shortId is null or empty. For example,
            // shortId "" and id "u42" show "u42".
            userProfileSheet.tagText = (response.account.shortId == null || response.account.shortId.isEmpty()) ? response.account.id : response.account.shortId;
            userProfileSheet.idText.setText(context.getString(StringResources.sheet_id_plain, userProfileSheet.tagText));
        }
        // An agency name exists only for a PublicProfileResponse with a non-null agency. Any other
        // response leaves it null.
        if (!(response instanceof ApiModels.PublicProfileResponse) || (agencyRef = ((ApiModels.PublicProfileResponse) response).agency) == null) {
            agencyName = null;
        } else {
            agencyName = agencyRef.name;
        }
        // A name that is only whitespace, such as "  ", counts as no agency, so the agency line is
        // set to GONE rather than shown empty.
        boolean hasAgency = (agencyName == null || agencyName.trim().isEmpty()) ? false : true;
        userProfileSheet.agencyText.setVisibility(hasAgency ? View.VISIBLE : View.GONE);
        if (hasAgency) {
            userProfileSheet.agencyText.setText(context.getString(StringResources.sheet_agency, agencyName));
        }
        // The DIAMOND wallet balance is the default. When a PublicProfileResponse has
        // shownDiamonds, that string is parsed and replaces it.
        long wallet = response.wallet("DIAMOND");
        if ((response instanceof ApiModels.PublicProfileResponse) && ((ApiModels.PublicProfileResponse) response).shownDiamonds != null) {
            wallet = PriceFormatter.parse(((ApiModels.PublicProfileResponse) response).shownDiamonds);
        }
        userProfileSheet.diamondText.setText(PriceFormatter.format(wallet));
        // Stars are whole hundred-thousands of diamonds. 250000 gives 2, and any value below
        // 100000 gives 0.
        userProfileSheet.starText.setText(PriceFormatter.format(wallet < 100000 ? 0L : wallet / 100000));
        if (response.decorations != null) {
            frame = response.decorations.frame;
        }
        // When there are no decorations, frame stays null and setDecoration is still called with
        // null.
        userProfileSheet.frameView.setDecoration(frame);
        if (response.relation != null) {
            userProfileSheet.friendsText.setText(PriceFormatter.format(response.relation.friends));
            userProfileSheet.followingText.setText(PriceFormatter.format(response.relation.following));
            userProfileSheet.followerCount = response.relation.followers;
            userProfileSheet.following = response.relation.isFollowing;
            // A missing friendState is stored as "NONE".
            userProfileSheet.relationState = response.relation.friendState != null ? response.relation.friendState : "NONE";
            userProfileSheet.updateFriendViews();
            // The action buttons and the info button are shown only when the profile is not the
            // viewer's own (isMe false).
            userProfileSheet.updateActionButtons(!response.relation.isMe);
            userProfileSheet.infoBtn.setVisibility(response.relation.isMe ? View.GONE : View.VISIBLE);
            // Block status is fetched only for another user with a known id.
            if (!response.relation.isMe && userProfileSheet.userId != null) {
                ApiClient.get(context).auth().blockStatus(userProfileSheet.userId).enqueue(new ProfileBlockStatusCallback(userProfileSheet));
            }
            userProfileSheet.updateFollowViews();
            // This return skips the fallback below, which runs only when the relation data is
            // missing.
            return;
        }
        // Without relation data, the action buttons are turned off and the followers text is set
        // to "0". The friends and following texts are left as they were.
        userProfileSheet.updateActionButtons(false);
        userProfileSheet.followersText.setText("0");
    }
}
