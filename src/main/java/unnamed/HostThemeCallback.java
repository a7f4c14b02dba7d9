/*
 * Retrofit callback for Voice_room_Activity, with the mode byte choosing the reaction. In mode 0
 * it reads a user-detail response and stores the host name and image on the activity. It then
 * stores the active theme image URL in pkSessionId and posts AudioRetryTask with tag 24 to the UI
 * thread. Every other mode broadcasts a sync_seats message on each response.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.util.Log;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.model.ActiveDecorations;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.calbetro.probasilive.network.room.model.UserDetailResponse;

public final class HostThemeCallback implements Callback {
    public final Voice_room_Activity activity;
    public final byte mode;

    public HostThemeCallback(Voice_room_Activity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void onError(Call apiCall, Throwable t) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Only mode 0 logs failures; other modes ignore them.
        switch (this.mode) {
            case 0:
                Log.e("VoiceRoom", "Failed to fetch host theme", t);
                return;
            default:
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        byte n = this.mode;
        Voice_room_Activity voice_room_Activity = this.activity;
        switch (n) {
            case 0:
                if (!response.isSuccessful() || response.body() == null) return;
                UserDetailResponse userDetailResponse = (UserDetailResponse) response.body();
                if (userDetailResponse.getData() == null) return;
                SearchUserItem searchUserItem = userDetailResponse.getData();
                // The host fields are written before the theme checks, so they stay set even when
                // the method returns early for a missing theme.
                if (searchUserItem.getUsers() != null) {
                    voice_room_Activity.hostName = searchUserItem.getUsers().getName();
                    String profileUrl = searchUserItem.getUsers().getProfileImgFullUrl();
                    // The full profile URL is used first and an empty one falls back to
                    // profileImg. With neither, hostImage becomes an empty string without going
                    // through ApiClient.
                    if (profileUrl == null || profileUrl.isEmpty()) {
                        profileUrl = searchUserItem.getUsers().getProfileImg();
                    }
                    voice_room_Activity.hostImage = profileUrl != null && !profileUrl.isEmpty() ? ApiClient.getResolvedProfileUrl(profileUrl) : "";
                }
                ActiveDecorations activeDecorations = searchUserItem.getActiveDecorations();
                // With no theme or no theme image URL, the method returns before posting the UI
                // task.
                if (activeDecorations == null || activeDecorations.getTheme() == null) return;
                if (activeDecorations.getTheme().getImageUrl() == null) return;
                String imageUrl = activeDecorations.getTheme().getImageUrl();
                String string2 = imageUrl;
                // Anything not starting with "http", which also covers https, counts as relative
                // and is joined with ApiClient.UPLOADS_URL; absolute URLs are kept unchanged.
                if (!imageUrl.startsWith("http")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    string2 = StringUtils2.join(ApiClient.UPLOADS_URL, imageUrl, stringBuilder);
                }
                voice_room_Activity.pkSessionId = string2;
                voice_room_Activity.runOnUiThread(new AudioRetryTask(this, (byte) 24));
                return;
            default:
                // This branch does not check isSuccessful, so error responses broadcast too.
                voice_room_Activity.broadcastMessage("{\"type\": \"sync_seats\"}");
        }
    }
}
