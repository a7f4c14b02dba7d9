/*
 * Serves as both the click listener of a post's options sheet and the callback of the delete it
 * starts. Kind 0 opens the post's URL in MediaViewActivity. Any other kind turns on the saving
 * state and asks the user repository to delete the post, passing this object as the result. The
 * answer turns saving off and then either rebinds the posts strip or shows the error.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.activity.MediaViewActivity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * The own post's options sheet (ClickDispatcher2 kind 18): kind 0 views the photo, kind 1 deletes
 * the post, whose answer shows the new posts strip.
 */
public final class AlbumPhotoActionListener implements View.OnClickListener, UserRepository.Result<ApiModels.PostsResponse> {
    public final Edit_Profile_Activity activity;
    public final Dialog dialog;
    public final ApiModels.ProfilePost post;
    public final byte kind;

    public AlbumPhotoActionListener(Edit_Profile_Activity activity, Dialog dialog, ApiModels.ProfilePost post, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.post = post;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes first for either choice.
        dialog.dismiss();
        if (kind == 0) {
            activity.startActivity(MediaViewActivity.createIntent(activity, post.url, false));
            return;
        }
        // Saving stays on until onSuccess or onError turns it off.
        activity.setSaving(true);
        activity.userRepository.deletePost(post.id, this);
    }

    @Override
    public void onSuccess(ApiModels.PostsResponse response) {
        // If the screen is finishing, saving is left on and nothing is bound.
        if (activity.isFinishing()) return;
        activity.setSaving(false);
        activity.bindPosts(response);
    }

    @Override
    public void onError(String message) {
        if (activity.isFinishing()) return;
        // Saving is turned off before the toast, so the screen is usable again after a failed
        // delete.
        activity.setSaving(false);
        activity.showToast(message);
    }
}
