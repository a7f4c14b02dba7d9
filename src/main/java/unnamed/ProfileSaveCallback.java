/*
 * Handles the server's reply to an edit-profile save on the activity, and does nothing once the
 * activity is finishing. Success clears the saving state, binds the returned profile, reloads the
 * avatar only when the sent request carried an avatar URL, and toasts a confirmation. Failure
 * clears the saving state and toasts the server's message.
 */
package unnamed;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The reply to an edit-profile save: ends the saving state and shows the saved profile. */
public final class ProfileSaveCallback implements UserRepository.Result<ApiModels.MeResponse> {
    public final Edit_Profile_Activity activity;
    /**
     * The request that was sent is kept so the success path can tell whether an avatar change was
     * part of it.
     */
    public final ApiModels.UpdateProfileRequest request;

    public ProfileSaveCallback(Edit_Profile_Activity activity, ApiModels.UpdateProfileRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(ApiModels.MeResponse me) {
        if (activity.isFinishing()) return;
        activity.setSaving(false);
        activity.bindProfile(me);
        if (request.avatarUrl != null) activity.loadAvatar();
        activity.showToast(activity.getString(StringResources.profile_updated));
    }

    @Override
    public void onError(String message) {
        if (activity.isFinishing()) return;
        activity.setSaving(false);
        activity.showToast(message);
    }
}
