package unnamed;

import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The own posts strip of the edit-profile screen; an error leaves the strip as it was. */
public final class ProfilePostsCallback implements UserRepository.Result<ApiModels.PostsResponse> {
    public final Edit_Profile_Activity activity;

    public ProfilePostsCallback(Edit_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModels.PostsResponse response) {
        if (!activity.isFinishing()) activity.bindPosts(response);
    }

    @Override
    public void onError(String message) {
        if (!activity.isFinishing()) activity.showToast(message);
    }
}
