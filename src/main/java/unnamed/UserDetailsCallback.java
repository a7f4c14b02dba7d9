/*
 * Retrofit callback that fills an open user card bottom sheet from a user-detail reply: the name
 * with a fallback, the avatar, the gender icon and an animated frame, while the country flag is
 * hidden. Nothing changes once the sheet is closed, when the reply is not a successful body with
 * data, or when the call fails. Any view passed as null is skipped.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.calbetro.probasilive.network.room.model.UserDetailResponse;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the voice room's user card: name, picture, gender and frame; the country flag stays hidden. */
public final class UserDetailsCallback implements Callback<UserDetailResponse> {
    public final Voice_room_Activity activity;
    public final TextView name;
    public final CircleImageView avatar;
    public final ImageView gender;
    public final ImageView country;
    public final SVGAImageView frame;
    public final BottomSheetDialog dialog;

    public UserDetailsCallback(Voice_room_Activity activity, TextView name, CircleImageView avatar, ImageView gender,
                               ImageView country, SVGAImageView frame, ImageView mentionIcon, BottomSheetDialog dialog,
                               String userId) {
        this.activity = activity;
        this.name = name;
        this.avatar = avatar;
        this.gender = gender;
        this.country = country;
        this.frame = frame;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
        UserDetailResponse body = response.body();
        // A card closed in the meantime is left alone.
        if (!dialog.isShowing() || !response.isSuccessful() || body == null || !body.isSuccess() || body.getData() == null) return;
        SearchUserItem user = body.getData();
        if (user.getUserProfile() != null) {
            String userName = user.getUserProfile().getName();
            // A null name shows "Unknown User"; an empty name is shown as it is.
            if (name != null) name.setText(userName != null ? userName : "Unknown User");
            String image = user.getUserProfile().getProfileImg();
            if (avatar != null && image != null && !image.isEmpty()) {
                // A path that already starts with http loads as it is, and any other path is
                // appended to the profile image base URL; the placeholder shows while loading and
                // on error.
                Glide.with(activity).load(image.startsWith("http") ? image : ApiClient.PROFILE_IMG_URL + image)
                        .placeholder(DrawableIds.ic_profile_placeholder).error(DrawableIds.ic_profile_placeholder).into(avatar);
            }
            String sex = user.getUserProfile().getGender();
            if (gender != null && sex != null && !sex.isEmpty()) {
                gender.setVisibility(View.VISIBLE);
                // Female or girl, in any letter case, gets the female icon, and any other
                // non-empty value gets the generic icon; a null or empty gender leaves the icon's
                // visibility as it was.
                gender.setImageResource("Female".equalsIgnoreCase(sex) || "girl".equalsIgnoreCase(sex)
                        ? DrawableIds.female_icon : DrawableIds.gender_icon);
            }
        }
        // Hidden on every reply that gets this far, even when the profile is missing.
        if (country != null) country.setVisibility(View.GONE);
        if (frame != null) {
            String frameUrl = user.getActiveDecorations() != null && user.getActiveDecorations().getFrame() != null
                    ? user.getActiveDecorations().getFrame().getImageUrl() : null;
            // Shown only for a non-empty frame URL; a missing decoration or frame hides it, and
            // the URL is resolved through ApiClient before loading.
            frame.setVisibility(frameUrl != null && !frameUrl.isEmpty() ? View.VISIBLE : View.GONE);
            if (frameUrl != null && !frameUrl.isEmpty()) DecorationManager.loadDecoration(frame, ApiClient.getResolvedFrameUrl(frameUrl));
        }
    }

    @Override
    public void onFailure(Call<UserDetailResponse> call, Throwable t) {
    }
}
