/*
 * Fills the diamond seller screen from the profile response. It sets the user name and ID label
 * when they are present, then shows the SELLER_CREDIT wallet balance with digit grouping. Nothing
 * is updated once the activity is finishing or destroyed, and errors leave the views untouched.
 */
package unnamed;

import android.widget.TextView;

import com.calbetro.probasilive.activity.work_center.Work_center_diamond_seller_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.Locale;

public final class SellerProfileCallback implements UserRepository.Result {
    public final Work_center_diamond_seller_Activity activity;

    public SellerProfileCallback(Work_center_diamond_seller_Activity activity) { this.activity = activity; }

    @Override public final void onSuccess(Object result) {
        // Any result other than a MeResponse fails here with ClassCastException.
        ApiModels.MeResponse me = (ApiModels.MeResponse) result;
        Work_center_diamond_seller_Activity a = activity;
        // Avoids touching the views of an activity that is going away.
        if (a.isFinishing() || a.isDestroyed()) return;

        // An empty or missing name keeps whatever text the view already shows.
        if (me.profile != null && me.profile.name != null && !me.profile.name.isEmpty()) {
            a.userNameText.setText(me.profile.name);
        }
        if (me.account != null && me.account.id != null) {
            TextView userIdText = a.userIdText;
            MiscUtils.appendToView(new StringBuilder(a.getString(StringResources.id) + ": "),
                    me.account.id, userIdText);
        }

        TextView balanceView = a.diamondBalanceText;
        double balance = me.wallet("SELLER_CREDIT");
        // Floor drops the fraction, so 1234567.89 gives 1234567.
        long intPart = (long) Math.floor(balance);

        String balanceText = String.valueOf(intPart);
        int len = balanceText.length();
        // Balances of at most three digits are shown as they are. For "1234567", "567" goes first,
        // then "34" and "12" are prepended with commas, giving "12,34,567".
        if (len > 3) {
            // Last three digits first, then groups of two separated by commas
            StringBuilder formatted = new StringBuilder();
            int start = len;
            formatted.append(balanceText.substring(start - 3));
            start -= 3;
            while (start > 0) {
                formatted.insert(0, ",");
                int from = Math.max(0, start - 2);
                formatted.insert(0, balanceText.substring(from, start));
                start = from;
            }
            double fraction = balance - intPart;
            // Fractions of 0.01 or less are dropped.
            if (fraction > 0.01) {
                String fractionText = String.format(Locale.US, "", Double.valueOf(fraction));
                if (fractionText.startsWith("0.")) {
                    formatted.append(fractionText.substring(1));
                }
            }
            balanceText = formatted.toString();
        }
        balanceView.setText(balanceText);
    }

    /**
     * Failures are ignored, and the views keep their previous text.
     */
    @Override public final void onError(String error) { }
}
