/*
 * Handles the public profile's taps by kind. Back and copying the id act at once. The friend,
 * chat, call and supporter actions need profileData with an account, and they use its id (chat
 * also uses the name and avatar). The friend button picks its request from the screen's
 * friendStatus and hands the answer to FriendStateCallback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.CallActivity;
import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.activity.Top_Supporter_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.PeopleApi;
import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;

/**
 * The public profile's taps: 0 back, 1 and 2 copy the id, 3 the friend button (ask, accept, or
 * end the friendship), 4 chat, 5 video call, 6 the top supporters.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final Public_Profile_Activity activity;
    public final byte kind;

    public ProfileClickListener(Public_Profile_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Public_Profile_Activity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1:
            case 2:
                a.copyUserId();
                return;
            // Kinds 3 and above go on to the profile check below.
            default:
        }
        // The rest need the loaded profile.
        ApiModels.PublicProfileResponse p = a.profileData;
        if (p == null || p.account == null) return;
        String id = p.account.id;
        String name = p.profile == null ? null : p.profile.name;
        switch (kind) {
            case 3: {
                PeopleApi api = ApiClient.get(a).create(PeopleApi.class);
                String state = a.friendStatus;
                // The status picks the call: FRIENDS unfriends, RECEIVED accepts, SENT sends
                // nothing, and any other value, null included, sends a new request.
                Call<ApiModels.FriendStateResponse> call = "FRIENDS".equals(state) ? api.unfriend(id)
                        : "RECEIVED".equals(state) ? api.friendAccept(id)
                        : "SENT".equals(state) ? null : api.friendRequest(id);
                if (call != null) call.enqueue(new FriendStateCallback(a));
                return;
            }
            case 4:
                Chat_Activity.startChat(a, id, name, p.profile == null ? null : p.profile.avatarUrl, false);
                return;
            case 5:
                a.startActivity(new Intent(a, CallActivity.class).putExtra("peerPublicId", id));
                return;
            // Any kind other than 3, 4 or 5 that reaches here, 6 included, opens the top
            // supporters for this id.
            default:
                a.startActivity(new Intent(a, Top_Supporter_Activity.class).putExtra("user_id", id));
        }
    }
}
