/*
 * Completes a login attempt on the login screen. On success it records which provider was used,
 * greets the user by profile name with a new-user or returning-user message, and replaces the task
 * with MainActivity. On failure it shows the error and logs out through the auth repository.
 */
package unnamed;

import android.content.Intent;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.network.AuthRepository;
import com.calbetro.probasilive.network.LastLoginStore;
import com.calbetro.probasilive.network.model.ApiModels;

public final class LoginResultCallback implements AuthRepository.Result {
    public final Login_Activity activity;
    public final String provider;

    public LoginResultCallback(Login_Activity activity, String provider) {
        this.activity = activity;
        this.provider = provider;
    }

    @Override
    public void onSuccess(Object o) {
        ApiModels.AuthResponse result = (ApiModels.AuthResponse) o;
        Login_Activity activity = this.activity;
        activity.setLoginButtonsEnabled(null);
        LastLoginStore.save(activity, this.provider);
        // A missing profile or name becomes an empty string, so the greeting still formats.
        String str = result.profile == null ? null : result.profile.name;
        if (str == null) {
            str = "";
        }
        activity.showToast(result.isNewUser ? activity.getString(R.string.welcome_user, str) : activity.getString(R.string.welcome_back_user, str));
        // NEW_TASK with CLEAR_TASK removes the login screen and everything under it, so back
        // doesn't return to login.
        activity.startActivity(new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    @Override
    public void onError(String error) {
        Login_Activity activity = this.activity;
        activity.setLoginButtonsEnabled(null);
        activity.showToast(error);
        activity.authRepository.logout(null);
    }
}
