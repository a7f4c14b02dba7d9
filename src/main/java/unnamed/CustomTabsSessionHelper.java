/*
 * Lazily opens one shared Custom Tabs session from a stored pending connection, then uses it to
 * hint that a URL may soon be opened. Both methods read and write SessionHolder's static fields
 * while holding SessionHolder.lock. mayLaunchUrl calls ensureSessionBound first, so a session is
 * attempted before the hint is sent. A RemoteException is swallowed, which leaves no session or
 * skips the hint.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public abstract class CustomTabsSessionHelper {

    public static void mayLaunchUrl(Uri uri) {
        ensureSessionBound();
        ParametersBuilder builder = null;
        SessionHolder.lock.lock();
        if (SessionHolder.session != null) builder = SessionHolder.session;
        if (builder != null) {
            Bundle bundle = new Bundle();
            try {
                SessionBinder binder = (SessionBinder) builder.service;
                SessionCallback callback = (SessionCallback) builder.callback;
                ((SessionService) binder).mayLaunch(callback, uri, bundle);
            } catch (RemoteException ignored) {
            }
        }
		SessionHolder.lock.unlock();
    }

    public static void ensureSessionBound() {
        ParametersBuilder builder = null;
        SessionHolder.lock.lock();

        // A session is attempted only when none exists and a pending connection was stored;
        // otherwise nothing changes.
        if (SessionHolder.session == null) {
            TaggedHolder taggedData = SessionHolder.pendingConnection;
            if (taggedData != null) {
                SessionBinder binder = (SessionBinder) taggedData.primary;
                SessionCallback callback = new SessionCallback();
                callback.attachInterface(callback, "android.support.customtabs.ICustomTabsCallback");
                new Handler(Looper.getMainLooper());
                try {
                    if (((SessionService) binder).newSession(callback)) {
                        builder = new ParametersBuilder((byte) 24, binder, callback, (ComponentName) taggedData.secondary, false);
                    }
                } catch (RemoteException ignored) {
                }
                // If newSession returned false or threw, builder is still null, so session stays
                // null and the next call tries again.
                SessionHolder.session = builder;
            }
        }
        SessionHolder.lock.unlock();
    }
}
