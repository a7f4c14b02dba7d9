/*
 * Receives the result of a user-info request made from MainActivity while a dialog with gender
 * buttons is open. Both callbacks do nothing once the activity is finishing or destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** Dismisses the dialog on success; on error re-enables the gender buttons and shows the message. */
public final class UserInfoCallback implements UserRepository.Result<ApiModels.MeResponse> {
    public final MainActivity activity;
    public final Dialog dialog;

    public UserInfoCallback(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ApiModels.MeResponse response) {
        // Skipping when the activity is going away avoids touching a dialog whose window may
        // already be gone.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        dialog.dismiss();
    }

    @Override
    public void onError(String message) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // findViewById returns null if the dialog's layout lacks the id, so both ids must exist in
        // that layout.
        dialog.findViewById(ViewIds.genderMaleBtnId).setEnabled(true);
        dialog.findViewById(ViewIds.genderFemaleBtnId).setEnabled(true);
        // The message is shown as given; a null or empty message still produces a toast.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
