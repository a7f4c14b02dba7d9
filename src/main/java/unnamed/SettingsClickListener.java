package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Feedback_Activity;
import com.calbetro.probasilive.activity.Language_Setting_Activity;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.Settings_Activity;
import com.calbetro.probasilive.activity.WebView_Activity;
import com.calbetro.probasilive.network.AccountDeleteApi;
import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.AuthRepository;

/**
 * The settings rows, picked by kind: 1 logs out (ends the session, then back to sign-in with
 * nothing to return to), 3 language, 4 block list, 5 help and feedback, 6 review (the store page),
 * 8 privacy policy and 9 about (web pages named by the server's link table), 0 deletes the account
 * (AccountDeletePrompter over the current request), 7 checks for an update (app/config, one
 * check at a time; UpdateCheckCallbacks offers the update or says the app is up to date).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Settings_Activity activity;
    public final byte kind;

    public SettingsClickListener(Settings_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The current request decides the prompt: withdraw a pending one, or pick a reason.
                AccountDeleteApi api = ApiClient.get(activity).create(AccountDeleteApi.class);
                api.mine().enqueue(new AccountDeletePrompter(activity, api));
                return;
            }
            case 1:
                new AuthRepository(activity).logout(() -> {
                    activity.startActivity(new Intent(activity, Login_Activity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                });
                return;
            case 3:
                activity.startActivity(new Intent(activity, Language_Setting_Activity.class));
                return;
            case 4:
                activity.startActivity(new Intent(activity, Block_List_Activity.class));
                return;
            case 5:
                activity.startActivity(new Intent(activity, Feedback_Activity.class));
                return;
            case 6: {
                // The store app when there is one, else its web page.
                String pkg = activity.getPackageName();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                }
                return;
            }
            case 7:
                if (activity.unused) return;
                activity.unused = true;
                AppConfigManager.get(activity).refresh(new UpdateCheckCallbacks(activity));
                return;
            case 8:
                WebView_Activity.start(activity, "privacy_policy", activity.getString(StringResources.privacy_policy));
                return;
            case 9:
                WebView_Activity.start(activity, "about_us", ((TextView) view).getText().toString());
                return;
            default:
        }
    }
}
