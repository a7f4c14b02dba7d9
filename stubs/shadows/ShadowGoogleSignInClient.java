// Stand-in for Google Sign-In's silent sign-in (play-services-auth 21.1.1, served): it asks Google Play
// services for a saved sign-in, and that service isn't here, so the real call waits on a connection
// that never comes. Here, as on a device with no saved sign-in, it fails at once with SIGN_IN_REQUIRED
// and the app opens the account picker. Registered in src/test/resources/robolectric.properties.
package stubs.shadows;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleSignInClient.class, isInAndroidSdk = false)
public class ShadowGoogleSignInClient {
    @Implementation
    protected Task<GoogleSignInAccount> silentSignIn() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
}
