// Stand-in for what of Google Sign-In (play-services-auth 21.1.1, served) can't run here: the account
// picker is Google Play services' own screen, so no account comes back from it. This shadow answers
// getSignedInAccountFromIntent with the account of the setting google.account, "<uid>:<email>:<name>"
// ("google-1:user1@example.com:Test User" when unset), whose id token is that same text, which the
// Firebase Auth stand-in signs in with. The rest of the client runs as it is.
// Registered for all tests in src/test/resources/robolectric.properties (shadows=).
package stubs.shadows;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleSignIn.class, isInAndroidSdk = false)
public class ShadowGoogleSignIn {
    @Implementation
    protected static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String token = System.getProperty("google.account", "google-1:user1@example.com:Test User");
        String[] t = token.split(":", 3);
        return Tasks.forResult(GoogleSignInAccount.zaa(t[0], token, t[1], t[2], null, null, null,
                Long.MAX_VALUE / 1000, t[0], new HashSet<>()));
    }
}
