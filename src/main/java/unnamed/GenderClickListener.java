package unnamed;

import android.app.Dialog;
import android.view.View;

import com.calbetro.probasilive.activity.MainActivity;

/**
 * Click listener that passes its dialog to MainActivity.updateGender with "MALE" or "FEMALE",
 * chosen by the type byte fixed at construction.
 */
public final class GenderClickListener implements View.OnClickListener {
    public final byte type;
    public final MainActivity activity;
    public final Dialog dialog;

    public GenderClickListener(MainActivity mainActivity, Dialog dialog, byte b) {
        this.type = b;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    private void selectMale(MainActivity mainActivity, Dialog dialog) {
        int[] iArr = MainActivity.SELECTED_ICONS;
        mainActivity.updateGender(dialog, "MALE");
    }

    private void selectFemale(MainActivity mainActivity, Dialog dialog) {
        int[] iArr = MainActivity.SELECTED_ICONS;
        mainActivity.updateGender(dialog, "FEMALE");
    }

    @Override
    public final void onClick(View view) {
        // Only type 0 selects "MALE". Every other byte value, not just 1, falls to the default
        // branch and selects "FEMALE".
        switch (this.type) {
            case 0:
                selectMale(this.activity, this.dialog);
                return;
            default:
                selectFemale(this.activity, this.dialog);
                return;
        }
    }
}
