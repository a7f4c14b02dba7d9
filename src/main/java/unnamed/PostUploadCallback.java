package unnamed;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.io.File;

/**
 * Answer of a new post's upload (ThreadSafeDelegate's onImage): the posts strip shows the new
 * list and the picked file, a temporary copy, is deleted.
 */
public final class PostUploadCallback implements UserRepository.Result<ApiModels.PostsResponse> {
    public final Edit_Profile_Activity activity;
    public final File file;

    public PostUploadCallback(Edit_Profile_Activity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onSuccess(ApiModels.PostsResponse response) {
        if (activity.isFinishing()) return;
        activity.setSaving(false);
        activity.bindPosts(response);
        activity.showToast(activity.getString(StringResources.photo_uploaded));
        file.delete();
    }

    @Override
    public void onError(String message) {
        if (activity.isFinishing()) return;
        activity.setSaving(false);
        activity.showToast(message);
    }
}
