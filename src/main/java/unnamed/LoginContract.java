/*
 * Activity-result contract for a login flow. createIntent builds a request from the given
 * collection through the LoginManager, applies the optional auth type, and returns the intent only
 * if an activity resolves it; otherwise it reports an error and throws. parseResult hands the
 * result to the LoginManager and to any registered callback, then wraps it in an
 * ActivityResultRecord.
 */
package unnamed;

import com.facebook.login.LoginManager;

import android.content.Intent;

import java.util.Collection;

public final class LoginContract extends ResultContract {
    public final String authType;
    public final LoginManager loginManager;
    public LoginCallback callback;

    public LoginContract(LoginManager loginManager2, String authType2) {
        this.loginManager = loginManager2;
        this.callback = null;
        this.authType = authType2;
    }

    @Override
    public final Intent createIntent(androidx.fragment.app.p host, Object obj) {
        Collection collection = (Collection) obj;
        // getClass() serves as a null check: a null collection throws NullPointerException here.
        collection.getClass();
        ExtendedSurfaceConfig extendedSurfaceConfig = new ExtendedSurfaceConfig(collection);
        LoginAttempt request = this.loginManager.a(extendedSurfaceConfig);
        String str = this.authType;
        // A null authType leaves the request's own value in place.
        if (str != null) {
            request.authType = str;
        }
        LoginManager.f(host, request);
        Intent intent = LoginManager.b(request);
        // Resolving the intent first lets a missing activity be reported through the LoginManager
        // before the exception is thrown.
        if (SdkContext.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
            return intent;
        }
        BaseException baseException = new BaseException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
        LoginManager.c(host, 3, null, baseException, false, request);
        throw baseException;
    }

    @Override
    public final Object parseResult(Intent intent, int i) {
        this.loginManager.g(i, intent, null);
        int requestCode = MiscUtils.mapIndex(1);
        LoginCallback registeredCallback = this.callback;
        // The callback is optional; the record is returned either way.
        if (registeredCallback != null) {
            ((CallbackRegistry) registeredCallback).onActivityResult(requestCode, i, intent);
        }
        return new ActivityResultRecord(requestCode, i, intent);
    }
}
