/*
 * Ends a request that an admin dialog started with its decor view disabled and faded. Unless the
 * activity is finishing or destroyed, both outcomes first re-enable that view through release. A
 * successful response whose body reports success closes the dialog, shows any non-empty message
 * and runs onDone. Anything else shows an error toast and leaves the dialog open.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.network.model.AdminCenterModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a request sent from an admin dialog (DialogUtils.disableWhileRunning): the dimmed
 * dialog is enabled again; on success it closes, the server's message shows and onDone runs.
 */
public final class DialogRequestCallback implements Callback {
    public final View decor;
    public final Activity activity;
    public final Dialog dialog;
    public final Runnable onDone;

    public DialogRequestCallback(View decor, Activity activity, Dialog dialog, Runnable onDone) {
        this.decor = decor;
        this.activity = activity;
        this.dialog = dialog;
        this.onDone = onDone;
    }

    /**
     * Alpha 1 undoes the fading; with a null decor there is nothing to restore.
     */
    public void release() {
        if (decor != null) {
            decor.setEnabled(true);
            decor.setAlpha(1f);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        release();
        AdminCenterModels.ActionResult body = (AdminCenterModels.ActionResult) response.body();
        // A 2xx answer whose body has success false also counts as a failure.
        if (!response.isSuccessful() || body == null || !body.success) {
            Toast.makeText(activity, DialogUtils.extractErrorMessage(response, activity.getString(StringResources.something_went_wrong)), Toast.LENGTH_SHORT).show();
            return;
        }
        if (dialog != null) dialog.dismiss();
        if (body.message != null && !body.message.isEmpty()) Toast.makeText(activity, body.message, Toast.LENGTH_SHORT).show();
        // Runs only on success, after the dismiss and the message.
        if (onDone != null) onDone.run();
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        release();
        Toast.makeText(activity, activity.getString(StringResources.no_internet), Toast.LENGTH_SHORT).show();
    }
}
