/*
 * Retrofit callback for a friend-state request on the public profile. A failed call shows a
 * no-internet toast unless the activity is finishing. A successful answer with a body stores the
 * state on the activity and redraws the friend icon. An unsuccessful answer, or one with no body,
 * toasts the error extracted from the response.
 */
package unnamed;

import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The friend button's answer: the new state shows on the button. */
public final class FriendStateCallback implements Callback {
    public final Public_Profile_Activity activity;

    public FriendStateCallback(Public_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (!activity.isFinishing()) activity.showToast(activity.getString(StringResources.no_internet));
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        ApiModels.FriendStateResponse body = (ApiModels.FriendStateResponse) response.body();
        if (!response.isSuccessful() || body == null) {
            activity.showToast(activity.extractErrorMessage(response));
            return;
        }
        // A null state becomes "NONE", so friendStatus is never set to null here.
        activity.friendStatus = body.state == null ? "NONE" : body.state;
        activity.updateFriendIcon();
    }
}
