package unnamed;

import android.app.Activity;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.RoomApi;
import com.calbetro.probasilive.network.model.ApiModels;

/** Follows or unfollows a person; the listener gets the person once the server has answered. */
public final class FollowActions {
    private FollowActions() {}

    public static void toggleFollow(Activity activity, ApiModels.Person person, boolean follow, PersonClickListener listener) {
        RoomApi api = ApiClient.get(activity).create(RoomApi.class);
        (follow ? api.follow(person.id) : api.unfollow(person.id))
                .enqueue(new FollowCallback(activity, person, listener::onPerson));
    }
}
