/*
 * Handles the result of a profile album request on the edit profile screen. Both outcomes clear
 * the saving state and show a toast, and a success also rebinds the album list and reloads the
 * user's own profile.
 */
package unnamed;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;

import java.util.List;

public final class EditProfileResultCallback implements UserRepository.Result {
    public final Edit_Profile_Activity activity;

    public EditProfileResultCallback(Edit_Profile_Activity edit_Profile_Activity) {
        this.activity = edit_Profile_Activity;
    }

    @Override
    public final void onError(String message) {
        Edit_Profile_Activity edit_Profile_Activity = this.activity;
        // Both callbacks return early while the activity is finishing, so neither the saving state
        // nor any view is touched on a closing screen.
        if (edit_Profile_Activity.isFinishing()) {
            return;
        }
        edit_Profile_Activity.setSaving(false);
        edit_Profile_Activity.showToast(message);
    }

    @Override
    public final void onSuccess(Object result) {
        // result must be a List, or the cast throws ClassCastException before any check on the
        // activity runs.
        List list = (List) result;
        Edit_Profile_Activity edit_Profile_Activity = this.activity;
        if (edit_Profile_Activity.isFinishing()) {
            return;
        }
        edit_Profile_Activity.setSaving(false);
        edit_Profile_Activity.bindAlbum(list);
        // The reload goes through the activity's own userRepository, and a new EditProfileCallback
        // receives the refreshed profile.
        edit_Profile_Activity.userRepository.loadMyProfile(true, new EditProfileCallback(edit_Profile_Activity));
        edit_Profile_Activity.showToast(edit_Profile_Activity.getString(StringResources.photo_deleted));
    }
}
