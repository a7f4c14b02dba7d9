/*
 * Retrofit callback that copies a fetched profile into local storage. On a successful response it
 * saves the active decorations, then stores name, image URL, gender and user id in the preferences
 * from PrefsHolder. A failed call is only logged under the ProfileUtils tag.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.calbetro.probasilive.network.room.model.GetProfileResponse;

public final class ProfileRefreshCallback implements Callback {
    public final Context context;

    public ProfileRefreshCallback(Context context) {
        this.context = context;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call apiCall, Throwable th) {
        Log.e("ProfileUtils", "Failed to refresh profile: " + th.getMessage());
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call apiCall, Response apiResponse) {
        GetProfileResponse getProfileResponse = (GetProfileResponse) apiResponse.body();
        // Does nothing unless the call succeeded, a body exists, and it reports
        // success.
        if (!apiResponse.isSuccessful() || getProfileResponse == null || !getProfileResponse.isSuccess()) {
            return;
        }
        Context context = this.context;
        // Runs before the null checks on profile and users, so decorations are saved even when
        // neither is present.
        DecorationManager.saveActiveDecorations(context, getProfileResponse);
        GetProfileResponse.UserProfileData profile = getProfileResponse.getUser_profile();
        GetProfileResponse.UsersData user = getProfileResponse.getUsers();
        SharedPreferences sharedPreferences = PrefsHolder.getInstance(context).prefs;
        if (profile != null) {
            // A profile field is written only when it is non-null, so an earlier stored value
            // survives otherwise; each write opens its own editor, and apply() commits it
            // asynchronously.
            if (profile.getName() != null) {
                sharedPreferences.edit().putString("user_name", profile.getName()).apply();
            }
            if (profile.getProfile_img_full_url() != null) {
                sharedPreferences.edit().putString("user_image", profile.getProfile_img_full_url()).apply();
            }
            if (profile.getGender() != null) {
                sharedPreferences.edit().putString("user_gender", profile.getGender()).apply();
            }
        }
        if (user != null) {
            // user_id has no null check; an Editor given a null string removes the key, so a null
            // id clears the stored one.
            sharedPreferences.edit().putString("user_id", user.getUser_id()).apply();
        }
    }
}
