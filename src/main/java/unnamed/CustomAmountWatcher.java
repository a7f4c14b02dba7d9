package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;

/**
 * The seller's own diamonds and amount fields: typing in either one leaves the chosen package
 * and shows the custom sale; edits made by the screen itself are let through.
 */
public final class CustomAmountWatcher implements TextWatcher {
    public final Work_center_diamond_recharge_Activity activity;

    public CustomAmountWatcher(Work_center_diamond_recharge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        Work_center_diamond_recharge_Activity a = activity;
        if (a.suppressTextWatcher) return;
        if (a.selectedPackage != null) {
            a.selectedPackage = null;
            int old = a.packageAdapter.selectedPosition;
            a.packageAdapter.selectedPosition = -1;
            if (old != -1) a.packageAdapter.notifyItemChanged(old);
        }
        a.updateSelectedPackage();
    }
}
