package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * ProxyRetentionHandler's library role, split off: firebase-messaging's proxy-notification
 * retention flag, stored once its task succeeds (its PrefsUtil is firebase's own preferences).
 */
public final class LibraryProxyRetentionHandler implements OnSuccessListener {
   public final Context context;
   public final boolean proxyRetention;

   public LibraryProxyRetentionHandler(Context context, boolean proxyRetention) {
      this.context = context;
      this.proxyRetention = proxyRetention;
   }

   /**
    * The flag is stored only after the task succeeds. apply() writes asynchronously.
    */
   public void onSuccess(Object result) {
      SharedPreferences prefs = PrefsUtil.getPreferences(context);
      SharedPreferences.Editor prefsEditor = prefs.edit();
      prefsEditor.putBoolean("proxy_retention", proxyRetention);
      prefsEditor.apply();
   }
}
