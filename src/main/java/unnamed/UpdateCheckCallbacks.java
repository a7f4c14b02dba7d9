/*
 * Drives the settings screen's update check. onReady reads the remote version from the fetched app
 * config and shows either an update dialog or an up-to-date dialog. Confirming the update dialog
 * calls run(), which asks AppLinkManager for the link under "letest_app_link", and onLink then
 * opens that link. Each step builds a fresh instance bound to the same activity. Both the config
 * callback and the link callback return early once the activity is finishing or destroyed.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Settings_Activity;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.AppLinkManager;
import com.calbetro.probasilive.network.model.ApiModels;

// Handles the update check result, the dialog's update action and the fetched update link.
public final class UpdateCheckCallbacks
        implements AppConfigManager.Callbacks, Action, AppLinkManager.LinkCallback {

    public final Settings_Activity activity;

    public UpdateCheckCallbacks(Settings_Activity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        Settings_Activity a = activity;
        AppLinkManager.get(a).getOrFetch("letest_app_link", new UpdateCheckCallbacks(a));
    }

    @Override
    public void onReady(ApiModels.AppConfig appConfig) {
        Settings_Activity a = activity;
        // The flag is cleared before the lifecycle check, so it resets even when no dialog is
        // shown.
        a.unused = false;
        if (a.isFinishing() || a.isDestroyed()) return;

        // A null config or missing update info counts as version 0 and leads to the up-to-date
        // dialog.
        ApiModels.AppConfig.UpdateInfo info = (appConfig != null) ? appConfig.update : null;
        int remoteVersionCode = 0;
        if (info != null) {
            remoteVersionCode = info.latestVersion;
        }
        String remoteVersionName;
        if (info == null || info.latestVersionName == null || info.latestVersionName.isEmpty()) {
            remoteVersionName = String.valueOf(remoteVersionCode);
        } else {
            remoteVersionName = info.latestVersionName;
        }

        // Remote codes of 10 or more offer the update; the message shows the version name, or the
        // code as text when no name is set.
        if (remoteVersionCode > 9) {
            ChatOptionsDialog dialog = new ChatOptionsDialog(a);
            dialog.titleView.setText(a.getString(StringResources.update_available));
            dialog.setMessage(a.getString(StringResources.update_available_message,
                        remoteVersionName, "1.8"));
            dialog.setButtons(a.getString(StringResources.update_now),
                     a.getString(StringResources.close));
            dialog.onConfirm = new UpdateCheckCallbacks(a);
            dialog.show();
        } else {
            ChatOptionsDialog dialog = new ChatOptionsDialog(a);
            dialog.titleView.setText(a.getString(StringResources.update_up_to_date));
            dialog.setMessage(a.getString(StringResources.update_up_to_date_message,
                        "1.8"));
            // No onConfirm is set here, so neither button fetches a link.
            dialog.setButtons(a.getString(StringResources.close),
                     a.getString(StringResources.cancel));
            dialog.show();
        }
    }

    @Override
    public void onLink(String link) {
        Settings_Activity a = activity;
        if (a.isFinishing() || a.isDestroyed()) return;

        // A null or empty link and a link that no installed app can open both end in the same
        // toast.
        if (link != null && !link.isEmpty()) {
            try {
                a.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(a, StringResources.update_no_link, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(a, StringResources.update_no_link, Toast.LENGTH_SHORT).show();
        }
    }
}
