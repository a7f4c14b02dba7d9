/*
 * Handles the Retrofit reply that reports account-deletion state and chooses the prompt to show.
 * If the body has a pending deletion, a dialog offers to withdraw it or close. Otherwise the
 * server's reasons become a pick list for starting a deletion. Both dialogs receive the activity
 * and the same API object, so their listeners can send the follow-up request. Every path first
 * checks that the activity is neither finishing nor destroyed, so no toast or dialog is attached
 * to a dead screen.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.widget.Toast;

import com.calbetro.probasilive.network.AccountDeleteApi;

import java.util.List;

public final class AccountDeletePrompter implements Callback {

    public final Activity activity;
    public final AccountDeleteApi accountDeleteApi;

    public AccountDeletePrompter(Activity activity, AccountDeleteApi accountDeleteApi) {
        this.activity = activity;
        this.accountDeleteApi = accountDeleteApi;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Activity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Every failure is reported as no internet.
            Toast.makeText(activity, activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        Activity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            AccountDeleteApi.Mine mine = (AccountDeleteApi.Mine) response.body();
            // A null body is treated like an error response, even when the HTTP status is
            // successful.
            if (response.isSuccessful() && mine != null) {
                AccountDeleteApi.Pending pending = mine.pending;
                AccountDeleteApi api = this.accountDeleteApi;
                if (pending != null) {
                    DialogUtils.showInputDialog(activity, activity.getString(StringResources.delete_account),
                            activity.getString(StringResources.delete_account_pending), new ModuleRegistry[0],
                            new String[]{activity.getString(StringResources.delete_account_withdraw), activity.getString(StringResources.delete_account_close)},
                            new FieldSink(activity, api, (byte) 0));
                } else {
                    List<AccountDeleteApi.Reason> list = mine.reasons;
                    // With no reasons there is nothing to choose from, so a null or empty list
                    // ends in the generic error toast instead of an empty dialog.
                    if (list != null && !list.isEmpty()) {
                        int size = list.size();
                        String[] strArr = new String[size];
                        for (int i = 0; i < size; i++) {
                            strArr[i] = list.get(i).label;
                        }
                        // The labels keep the list's order, so entry i in the dialog matches
                        // list.get(i); the listener receives that same list.
                        DialogUtils.showOptionsDialog(activity, activity.getString(StringResources.delete_account_why),
                                strArr, new DeleteReasonListener(activity, api, list, (byte) 0));
                    } else {
                        Toast.makeText(activity, activity.getString(StringResources.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // The toast shows whatever message DialogUtils extracts from the error response,
                // and the generic text is passed as the fallback.
                Toast.makeText(activity, DialogUtils.extractErrorMessage(response, activity.getString(StringResources.something_went_wrong)), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
