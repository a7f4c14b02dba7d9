/*
 * Handles the result of an album photo upload started from the profile editing screen and updates
 * that screen. On success it clears the saving state, shows the returned photos, reloads the
 * user's own profile, shows a reward or plain toast and deletes the uploaded local file. On error
 * it shows the error message and redraws the slot from its stored URL. Both paths do nothing once
 * the activity is finishing.
 */
package unnamed;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.io.File;

public final class AlbumUploadCallback implements UserRepository.Result {
    public final Edit_Profile_Activity activity;
    public final File file;
    public final int photoIndex;

    public AlbumUploadCallback(Edit_Profile_Activity activity, File file, int photoIndex) {
        this.activity = activity;
        this.file = file;
        this.photoIndex = photoIndex;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be an AlbumResponse; any other type throws ClassCastException.
        ApiModels.AlbumResponse albumResponse = (ApiModels.AlbumResponse) result;
        String message;
        Edit_Profile_Activity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        activity.setSaving(false);
        activity.bindAlbum(albumResponse.photos);
        activity.userRepository.loadMyProfile(true, new EditProfileCallback(activity));
        int rewardDiamonds = albumResponse.rewardDiamonds;
        // A positive reward, for example 5, is formatted into the reward toast; zero or a negative
        // value falls back to the plain uploaded message.
        if (rewardDiamonds > 0) {
            message = activity.getString(StringResources.album_reward_toast, Integer.valueOf(rewardDiamonds));
        } else {
            message = activity.getString(StringResources.photo_uploaded);
        }
        activity.showToast(message);
        // The local file is deleted only on this success path. An error, or a finishing activity,
        // leaves it on disk.
        this.file.delete();
    }

    @Override
    public final void onError(String error) {
        Edit_Profile_Activity activity = this.activity;
        if (activity.isFinishing()) {
            return;
        }
        activity.setSaving(false);
        activity.showToast(error);
        String[] albumUrls = activity.albumUrls;
        // photoIndex must lie within albumUrls, or this throws ArrayIndexOutOfBoundsException. The
        // slot is redrawn from the URL stored for it.
        activity.loadAlbumPhoto(this.photoIndex, albumUrls[this.photoIndex]);
    }
}
