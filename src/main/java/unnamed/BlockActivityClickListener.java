/*
 * Click listener whose action code, fixed at construction, picks the behaviour on a blocking
 * screen. Code 0 and any unknown code go to login, and 1 opens the app link. Code 2 turns on
 * loading and then refreshes the app configuration. The link comes from the current
 * configuration's links map, and falls back to the link manager's stored value when that entry is
 * missing or blank.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.App_Block_Activity;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.AppLinkManager;

import java.util.Map;

public final class BlockActivityClickListener implements android.view.View.OnClickListener {
    public final byte action;
    public final App_Block_Activity activity;

    public BlockActivityClickListener(App_Block_Activity activity, byte b) {
        this.action = b;
        this.activity = activity;
    }

    private void goto_app() {
        App_Block_Activity activity = this.activity;
        Map<String, String> links = AppConfigManager.get(activity).current().links;
        String str2 = links != null ? links.get("letest_app_link") : null;
        // A blank link counts as missing, so "   " in the config also falls back to the link
        // manager.
        if (str2 == null || str2.trim().isEmpty()) {
            str2 = AppLinkManager.get(activity).get("letest_app_link");
        }
        try {
            // If the link is null or no activity handles the view intent, the exception is caught
            // below and shown as a short toast instead of crashing.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
        } catch (Exception e) {
            Toast.makeText(activity, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.goToLogin();
                break;
            case 1:
                goto_app();
                break;
            case 2:
                App_Block_Activity activity2 = this.activity;
                activity2.setLoading(true);
                // Loading is turned on before the refresh request starts; the refresh gets a
                // callback built from the activity and code 6.
                AppConfigManager.get(activity2).refresh(new SelectionState(activity2, (byte) 6));
                break;
            default:
                this.activity.goToLogin();
                break;
        }
    }
}
