/*
 * Handles the profile fetch for a voice room screen, and a failed call is only logged. A
 * successful one stores the profile on the activity, caches user id, name and image in preferences
 * and saves the active decorations. It may then show and announce the user's active vehicle, and
 * applies the room theme image. Every step needs HTTP success, a non-null body and an isSuccess of
 * true; otherwise nothing changes.
 */
package unnamed;

import android.util.Log;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.model.ActiveDecorations;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.GetProfileResponse;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class VoiceRoomProfileCallback implements Callback {
    public final Voice_room_Activity activity;
    public final PrefsHolder prefs;

    public VoiceRoomProfileCallback(Voice_room_Activity voice_room_Activity, PrefsHolder participantInfo) {
        this.activity = voice_room_Activity;
        this.prefs = participantInfo;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        Log.e("VoiceRoom", "Failed to fetch profile", th);
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, retrofit2.Response response) {
        Response raw = response.raw();
        Object body = response.body();
        if (raw.isSuccessful() && body != null) {
            GetProfileResponse getProfileResponse = (GetProfileResponse) body;
            if (getProfileResponse.isSuccess()) {
                GetProfileResponse.UserProfileData user_profile = getProfileResponse.getUser_profile();
                Voice_room_Activity voice_room_Activity = this.activity;
                voice_room_Activity.userProfile = user_profile;
                GetProfileResponse.UsersData users = getProfileResponse.getUsers();
                voice_room_Activity.userInfo = users;
                GetProfileResponse.UserProfileData userProfileData = voice_room_Activity.userProfile;
                PrefsHolder participantInfo = this.prefs;
                // Without users, the stored user id, usersId and balance text stay as before; the
                // balance view is updated only if it exists.
                if (users != null) {
                    participantInfo.prefs.edit().putString("user_id", users.getUser_id()).apply();
                    voice_room_Activity.usersId = users.getUser_id();
                    TextView creditsView = voice_room_Activity.balanceText;
                    if (creditsView != null) {
                        creditsView.setText(users.getCredits());
                    }
                }
                if (userProfileData != null) {
                    // A null name, or a null or empty image URL, leaves the previously saved
                    // preference in place.
                    if (userProfileData.getName() != null) {
                        participantInfo.prefs.edit().putString("user_name", userProfileData.getName()).apply();
                    }
                    if (userProfileData.getProfile_img_full_url() != null && !userProfileData.getProfile_img_full_url().isEmpty()) {
                        participantInfo.prefs.edit().putString("user_image", userProfileData.getProfile_img_full_url()).apply();
                    }
                }
                DecorationManager.saveActiveDecorations(voice_room_Activity.activityContext, getProfileResponse);
                // Once sitting is set, later responses skip this check; it is set only when the
                // active_vehicle preference is non-empty, and a missing preference reads as empty.
                if (!voice_room_Activity.sitting) {
                    String str = PrefsHolder.getInstance(voice_room_Activity).prefs.getString("active_vehicle", "");
                    if (str != null && !str.isEmpty()) {
                        DecorationManager.showActiveVehicle(voice_room_Activity);
                        voice_room_Activity.sitting = true;
                    }
                }
                // The entrance broadcast runs on each successful response while an audio session
                // exists and no animation is running, whatever the vehicle check above found.
                if (voice_room_Activity.hasAudioSession && !voice_room_Activity.animating) {
                    voice_room_Activity.broadcastVehicleEntrance();
                }
                if (getProfileResponse.getActiveDecorations() != null) {
                    ActiveDecorations activeDecorations = getProfileResponse.getActiveDecorations();
                    if (activeDecorations.getTheme() != null && activeDecorations.getTheme().getImageUrl() != null) {
                        String imageUrl = activeDecorations.getTheme().getImageUrl();
                        // Any URL starting with http, https included, is kept; a relative path
                        // such as themes/a.png is joined with ApiClient.UPLOADS_URL before it is
                        // stored and applied.
                        if (!imageUrl.startsWith("http")) {
                            imageUrl = StringUtils2.join(ApiClient.UPLOADS_URL, imageUrl, new StringBuilder());
                        }
                        voice_room_Activity.avatarUrl2 = imageUrl;
                        voice_room_Activity.applyRoomBackground();
                    }
                }
            }
        }
    }
}
