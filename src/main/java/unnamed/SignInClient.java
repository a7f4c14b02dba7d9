/*
 * Service client that passes 44 to its superclass, always reports sign-in as required, and
 * supplies a request extras bundle taken from its constructor. When the context's package name
 * differs from the settings' real client package name, that name is put into the bundle before it
 * is returned.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SignInClient extends ServiceClient {
    public final boolean signInRequired;
    public final ViewStateHolder clientSettings;
    public final Bundle bundle;
    public final Integer sessionId;

    public SignInClient(Context context, Looper looper, ViewStateHolder clientSettings, Bundle bundle,
                        ConnectedListener connectionCallbacks, ConnectionFailureListener connectionFailedListener) {
        super(context, looper, 44, clientSettings, connectionCallbacks, connectionFailedListener);
        this.signInRequired = true;
        this.clientSettings = clientSettings;
        this.bundle = bundle;
        // sessionId is read from the settings once, at construction.
        this.sessionId = (Integer) clientSettings.sessionId;
    }

    @Override
    public final Bundle getRequestExtras() {
        ViewStateHolder clientSettings5 = this.clientSettings;
        String realPackage = (String) clientSettings5.realClientPackageName;
        boolean samePackage = context.getPackageName().equals(realPackage);
        Bundle bundle = this.bundle;
        // A null real package name never equals the package name, so it is written too.
        if (!samePackage) {
            // The same bundle instance is changed in place on each call and returned, not a copy.
            bundle.putString("com.google.android.gms.signin.internal.realClientPackageName", (String) clientSettings5.realClientPackageName);
        }
        return bundle;
    }

    @Override
    public final boolean requiresSignIn() {
        return signInRequired;
    }
}
