/*
 * Retrofit callback that loads a profile response into the voice room activity and picks a level
 * by gender. On success it stores the profile and user data on the activity, writes the female or
 * male level into levels[0] and then runs onComplete. Through the shared int array, the caller can
 * read the level once onComplete runs.
 */
package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.GetProfileResponse;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class ProfileLevelCallback implements Callback {
    public final Voice_room_Activity activity;
    public final int[] levels;
    public final UiTask onComplete;

    public ProfileLevelCallback(Voice_room_Activity activity, int[] levels, UiTask onComplete) {
        this.activity = activity;
        this.levels = levels;
        this.onComplete = onComplete;
    }
    @Override
    public final void onFailure(Call apiCall, Throwable error) {
    }
    @Override
    public final void onResponse(Call apiCall, retrofit2.Response response) {
        Response rawResponse = response.raw();
        // Proceeds only when the HTTP call succeeded, the body is non-null and isSuccess() is true.
        if (rawResponse.isSuccessful()) {
            Object obj = response.body();
            if (obj != null) {
                GetProfileResponse getProfileResponse = (GetProfileResponse) obj;
                if (getProfileResponse.isSuccess()) {
                    GetProfileResponse.UserProfileData user_profile = getProfileResponse.getUser_profile();
                    Voice_room_Activity activity = this.activity;
                    // Both activity fields are assigned before the null check, so a null profile
                    // or users still replaces the previous values.
                    activity.userProfile = user_profile;
                    GetProfileResponse.UsersData users = getProfileResponse.getUsers();
                    activity.userInfo = users;
                    GetProfileResponse.UserProfileData userProfileData = activity.userProfile;
                    if (userProfileData != null && users != null) {
                        String gender = userProfileData.getGender();
                        int[] levelsArray = this.levels;
                        // The match ignores case, so "female" or "GIRL" picks the female level;
                        // any other value, including null, picks the male level.
                        if ("Female".equalsIgnoreCase(gender) || "girl".equalsIgnoreCase(gender)) {
                            levelsArray[0] = activity.userInfo.getFemaleLevel();
                        } else {
                            levelsArray[0] = activity.userInfo.getMaleLevel();
                        }
                        // onComplete runs only when both the profile and the users are non-null.
                        this.onComplete.run();
                    }
                }
            }
        }
    }
}
