/*
 * Handles the result of an avatar upload for the edit-profile screen. On success it ends the
 * saving state, shows a reward or plain confirmation toast, reloads the profile and deletes the
 * uploaded file. On error it shows the message and reloads the current avatar.
 */
package unnamed;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.io.File;

public final class AvatarUploadCallback implements UserRepository.Result {
    public final Edit_Profile_Activity activity;
    public final File file;

    public AvatarUploadCallback(Edit_Profile_Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(Object o) {
        ApiModels.AvatarResponse result = (ApiModels.AvatarResponse) o;
        Edit_Profile_Activity activity = this.activity;
        // Both callbacks return early once the activity is finishing, so no UI is touched after it
        // closes.
        if (activity.isFinishing()) {
            return;
        }
        activity.setSaving(false);
        int i = result.rewardDiamonds;
        // A positive rewardDiamonds, e.g. 5, picks the reward message formatted with 5; zero or
        // less picks the plain photo-updated text.
        activity.showToast(i > 0 ? activity.getString(R.string.avatar_reward_toast, Integer.valueOf(i)) : activity.getString(R.string.photo_updated));
        activity.userRepository.loadMyProfile(true, new EditProfileCallback(activity));
        file.delete();
    }

    @Override
    public void onError(String error) {
        Edit_Profile_Activity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        activity.setSaving(false);
        activity.showToast(error);
        activity.loadAvatar();
    }
}
