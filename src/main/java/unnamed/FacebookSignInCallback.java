package unnamed;

import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.network.FacebookSignInHelper;
import com.google.firebase.auth.AuthCredential;

/**
 * Facebook sign-in outcome on the login screen. An email that belongs to a Google account is
 * signed in with Google first, then the Facebook credential is linked to it.
 */
public final class FacebookSignInCallback implements FacebookSignInHelper.Callback {
    public final Login_Activity activity;

    public FacebookSignInCallback(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        GoogleSignInCallback.exchangeToken(activity, "FACEBOOK");
    }

    @Override
    public void onError(String message) {
        activity.setLoginButtonsEnabled(null);
        activity.showToast(message);
    }

    @Override
    public void onNeedsLinking(AuthCredential pendingCredential, String email) {
        activity.setLoginButtonsEnabled("GOOGLE");
        activity.googleSignInHelper.signInAs(email, new GoogleSignInCallback(activity, pendingCredential));
    }

    @Override
    public void onCancelled() {
        activity.setLoginButtonsEnabled(null);
    }
}
