/*
 * Retrofit callback for a follow request about one person. A successful response with a body
 * copies the follow state into the Person object and notifies the listener. Any other outcome
 * shows a short failure toast. Both paths return early once the activity is finishing or
 * destroyed, so no UI work touches a closed screen.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.widget.Toast;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.RoomModels;

public final class FollowCallback implements Callback {
    public final Activity activity;
    public final ApiModels.Person person;
    public final FollowListener listener;

    public FollowCallback(Activity activity, ApiModels.Person person, FollowListener listener) {
        this.activity = activity;
        this.person = person;
        this.listener = listener;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;

        // A successful status with a null body also falls through to the failure toast.
        if (response.isSuccessful()) {
            Object body = response.body();
            if (body != null) {
                RoomModels.FollowResponse followResponse = (RoomModels.FollowResponse) body;
                person.isFollowing = followResponse.isFollowing;
                // A null friendState keeps the person's existing value, while isFollowing is
                // always overwritten.
                if (followResponse.friendState != null) {
                    person.friendState = followResponse.friendState;
                }
                // The listener gets the same Person instance, now changed in place.
                listener.onFollowChanged(person);
                return;
            }
        }
        Toast.makeText(activity, activity.getString(StringResources.people_follow_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Toast.makeText(activity, activity.getString(StringResources.people_follow_failed), Toast.LENGTH_SHORT).show();
    }
}
