/*
 * Handles a profile fetch result for MainActivity by keeping its gender-choice dialog in step with
 * the returned profile. A non-empty gender other than UNSPECIFIED (in any letter case) closes a
 * dialog that is showing. Otherwise a non-cancelable dialog with male and female buttons is built,
 * stored in MainActivity.genderDialog and shown, unless one is already showing. Errors do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import android.view.ViewGroup;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

public final class GenderPromptCallback implements UserRepository.Result {
    public final MainActivity activity;

    public GenderPromptCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // com.calbetro.probasilive.network.UserRepository.Result
    public final void onSuccess(Object obj) {
        final ApiModels.MeResponse meResponse = (ApiModels.MeResponse) obj;
        MainActivity mainActivity = this.activity;
        // A finishing or destroyed activity can no longer host a dialog, so the result is dropped.
        if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
            return;
        }
        ApiModels.Profile profile = meResponse.profile;
        // A missing profile is treated the same as an unset gender.
        String string = profile != null ? profile.gender : null;
        if (string != null && !string.isEmpty() && !"UNSPECIFIED".equalsIgnoreCase(string)) {
            Dialog dialog = mainActivity.genderDialog;
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            mainActivity.genderDialog.dismiss();
            return;
        }
        int[] iArr = MainActivity.SELECTED_ICONS;
        Dialog dialog2 = mainActivity.genderDialog;
        // Checking isShowing keeps repeated responses from stacking a second dialog over the
        // first.
        if (dialog2 == null || !dialog2.isShowing()) {
            Dialog dialog3 = new Dialog(mainActivity);
            dialog3.setContentView(ResourceIds.dialog_choose_gender);
            dialog3.setCancelable(false);
            if (dialog3.getWindow() != null) {
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The background is made transparent so the layout's own shape shows.
                dialog3.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The byte, 0 for the male button and 1 for the female one, is what tells the two
            // otherwise identical listeners apart.
            dialog3.findViewById(ViewIds.genderMaleBtnId).setOnClickListener(new GenderClickListener(mainActivity, dialog3, (byte) 0));
            dialog3.findViewById(ViewIds.genderFemaleBtnId).setOnClickListener(new GenderClickListener(mainActivity, dialog3, (byte) 1));
            mainActivity.genderDialog = dialog3;
            dialog3.show();
        }
    }

    @Override // com.calbetro.probasilive.network.UserRepository.Result
    public final void onError(String str) {
    }
}
