package unnamed;

import android.app.Activity;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.RoomApi;

/** A people list's follow calls (MultiActionClickListener kind 13): the screen and its API. */
public final class FollowManager {
    public final Activity activity;
    public final RoomApi api;

    public FollowManager(Activity activity) {
        this.activity = activity;
        this.api = ApiClient.get(activity).create(RoomApi.class);
    }
}
