/*
 * Handles a two-field amount dialog for Admin_User_Activity: action 1 closes it, and otherwise a
 * nonzero amount and its note are sent through the host's diamonds call.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.calbetro.probasilive.activity.Admin_User_Activity;

import java.util.HashMap;

/** The give/take diamonds dialog of Admin_User_Activity; firebase-messaging's role of this name is LibraryProxyRetentionHandler. */
public final class ProxyRetentionHandler implements PermissionDialogCallback {
   public final Context context;
   /**
    * When false, a minus sign is put before the amount, so "50" is sent as "-50"; when true it is
    * sent unchanged.
    */
   public final boolean proxyRetention;

   public ProxyRetentionHandler(Context context, boolean proxyRetention) {
      this.context = context;
      this.proxyRetention = proxyRetention;
   }

   public void onDialogAction(String[] profile, int action, Dialog dialog) {
      // The context must be an Admin_User_Activity, or this cast throws ClassCastException.
      Admin_User_Activity host = (Admin_User_Activity)this.context;
      String[] genderOptions = Admin_User_Activity.genderOptions;
      if (action == 1) {
         dialog.dismiss();
      } else if (profile[0].isEmpty() || profile[0].matches("0+")) {
         host.showToast(host.getString(StringRes.admin_enter_amount));
      } else {
         HashMap<String, Object> map = new HashMap();
         String retention = proxyRetention ? "" : "-";
         map.put("amount", retention + profile[0]);
         map.put("note", profile[1]);
         host.runWithDialog(host.api.diamonds(host.userId, map), dialog);
      }
   }
}
