/*
 * Handles clicks for several controls on the login screen. The byte type chosen at construction
 * decides which action a click performs.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.WebView_Activity;

public final class LoginClickListener implements View.OnClickListener {

    public final byte type;
    public final Login_Activity activity;

   public LoginClickListener(Login_Activity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        Login_Activity activity = this.activity;

        // Type 0 and type 1 first call setLoginButtonsEnabled with the provider name and then
        // start that provider's sign-in helper with a callback bound to the activity. Type 2 opens
        // the privacy policy page in WebView_Activity. Any other value, 3 included, opens the
        // terms and conditions page.
        switch (type) {
            case 0: {
                activity.setLoginButtonsEnabled("GOOGLE");
                activity.googleSignInHelper.signIn(new GoogleSignInCallback(activity));
                return;
            }
            case 1: {
                activity.setLoginButtonsEnabled("FACEBOOK");
                activity.facebookSignInHelper.signIn(new FacebookSignInCallback(activity));
                return;
            }
            case 2: {
                WebView_Activity.start(activity, "privacy_policy", activity.getString(StringResources.privacy_policy));
                return;
            }
            default: {
                WebView_Activity.start(activity, "terms_condition", activity.getString(StringResources.terms_and_condition));
                return;
            }
        }
    }
}
