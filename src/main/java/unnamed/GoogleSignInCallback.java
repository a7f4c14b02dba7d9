/*
 * Handles the login screen's Google sign-in outcome. On success it either links a pending
 * credential through the Facebook helper or trades the Firebase id token for the app's session. On
 * error or cancel it re-enables the login buttons. exchangeToken is static and passes its provider
 * name on to LoginResultCallback.
 */
package unnamed;

import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.network.GoogleSignInHelper;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Google sign-in outcome on the login screen. When it signs in to link a Facebook credential that
 * collided with this Google account, the credential is linked first.
 */
public final class GoogleSignInCallback implements GoogleSignInHelper.Callback {
    public final Login_Activity activity;
    /**
     * Null for a plain Google login; only the two-argument constructor sets it.
     */
    public final AuthCredential linkCredential;

    public GoogleSignInCallback(Login_Activity activity) {
        this(activity, null);
    }

    public GoogleSignInCallback(Login_Activity activity, AuthCredential linkCredential) {
        this.activity = activity;
        this.linkCredential = linkCredential;
    }

    @Override
    public void onSuccess() {
        if (linkCredential != null) {
            activity.facebookSignInHelper.completeLinking(linkCredential, new FacebookSignInCallback(activity));
        } else {
            exchangeToken(activity, "GOOGLE");
        }
    }

    @Override
    public void onError(String message) {
        activity.setLoginButtonsEnabled(null);
        activity.showToast(message);
    }

    @Override
    public void onCancelled() {
        activity.setLoginButtonsEnabled(null);
    }

    /** Trades the Firebase user's id token for the app's session at auth/firebase-login. */
    public static void exchangeToken(Login_Activity activity, String provider) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        LoginResultCallback result = new LoginResultCallback(activity, provider);
        // With no signed-in Firebase user there is no token to trade, so the result callback gets
        // the sign-in-failed message at once.
        if (user == null) {
            result.onError(activity.getString(StringResources.sign_in_failed));
            return;
        }
        // Passing true asks Firebase for a fresh token rather than a cached one, and the listener
        // is bound to the activity's lifecycle. A failed task, a null result and a null token all
        // end in the same failure message.
        user.getIdToken(true).addOnCompleteListener(activity, task -> {
            if (!task.isSuccessful() || task.getResult() == null || task.getResult().getToken() == null) {
                result.onError(activity.getString(StringResources.sign_in_failed));
                return;
            }
            activity.authRepository.loginWithFirebase(task.getResult().getToken(), user.getDisplayName(), null, result);
        });
    }
}
