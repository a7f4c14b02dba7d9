/*
 * Handles the reseller screen's own buttons. Kind 0 closes the screen; any other kind runs the
 * search at once.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;

/** Recharge_from_Reseller_Activity's own buttons: 0 back, 1 search at once for the typed text. */
public final class ResellerScreenClickListener implements View.OnClickListener {
    public final Recharge_from_Reseller_Activity activity;
    public final byte kind;

    public ResellerScreenClickListener(Recharge_from_Reseller_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Recharge_from_Reseller_Activity a = activity;
        if (kind == 0) {
            a.finish();
            return;
        }
        // Any delayed search still waiting on the main handler is cancelled first, so it cannot
        // fire after this one and replace its results. The query is trimmed and passed with 1 as
        // the second argument.
        if (a.pendingSearch != null) a.mainHandler.removeCallbacks(a.pendingSearch);
        a.repository.loadResellers(a.searchInput.getText().toString().trim(), 1, new ResellersCallback(a));
    }
}
