package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.calbetro.probasilive.activity.Admin_User_Activity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

public final class ProxyRetentionHandler implements PermissionDialogCallback, OnSuccessListener {
   public final Context context;
   public final boolean proxyRetention;

   public ProxyRetentionHandler(Context context, boolean proxyRetention) {
      this.context = context;
      this.proxyRetention = proxyRetention;
   }

   public void onDialogAction(String[] profile, int action, Dialog dialog) {
      // The context must be an Admin_User_Activity, or the cast throws.
      Admin_User_Activity host = (Admin_User_Activity)this.context;
      String[] genderOptions = Admin_User_Activity.genderOptions;
      // Action 1 only dismisses. Any other action validates and submits; profile needs at least
      // two entries.
      if (action == 1) {
         dialog.dismiss();
      } else if (profile[0].isEmpty() || profile[0].matches("0+")) {
         host.showToast(host.getString(StringRes.admin_enter_amount));
      } else {
         HashMap<String, Object> map = new HashMap();
         // When proxyRetention is false the amount is sent negated, so "50" becomes "-50".
         String retention = proxyRetention ? "" : "-";
         map.put("amount", retention + profile[0]);
         map.put("note", profile[1]);
         host.runWithDialog(host.api.diamonds(host.userId, map), dialog);
      }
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
