/*
 * Builds the intent that opens the Google sign-in screen within this app, and resets account
 * state. `clearAccountState` resets the shared `ParametersBuilder` instance. When no `ApiClient`
 * instances are registered, it increments the `ApiManager` sign-out counter and puts a message at
 * the front of its handler's queue.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInUtil {
    public static final TaggedLogger LOG;

    static{
        LOG = new TaggedLogger("GoogleSignInCommon", new String[0]);
    }

    public static Intent getSignInIntent2(
            final Context context,
            GoogleSignInOptions options
    ){
        GoogleSignInUtil.LOG.debug("getSignInIntent()", new Object[0]);

        // The configuration pairs this app's package name with the options. It travels as a
        // `Parcelable` under key `config` in a `Bundle`, which is itself stored in the intent
        // under the same key.
        final SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), options);
        final Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        // `setPackage` and `setClass` pin the intent to `SignInHubActivity` in this app, so the
        // action string alone does not choose the receiver.
        intent.setPackage(context.getPackageName());
        intent.setClass(context, SignInHubActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putParcelable("config", signInConfiguration);
        intent.putExtra("config", bundle);
        return intent;
    }

    public static void clearAccountState(final Context context) {
        ParametersBuilder.getInstance(context).reset();
        Set<ApiClient> set = ApiClient.instances;
        synchronized (set) {}

        Iterator<ApiClient> iterator = set.iterator();
        // With no registered clients, the manager path runs. With any client, the method ends in
        // `LibraryCryptoPrimitiveAdapter.unsupported()` instead.
        if (!iterator.hasNext()) {
            // The singleton is read and used under `ApiManager.LOCK`; a null instance means there
            // is nothing to notify.
            synchronized (ApiManager.LOCK) {
                ApiManager manager = ApiManager.instance;
                if (manager != null) {
                    manager.signOutCount.incrementAndGet();
                    Handler handler = manager.handler;
                    // `sendMessageAtFrontOfQueue` places this message ahead of any already waiting
                    // on that handler.
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
                }
            }
            return;
        }
        iterator.next().getClass();
        LibraryCryptoPrimitiveAdapter.unsupported();
    }
}
