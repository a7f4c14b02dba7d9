/*
 * Each tile tap opens another screen from the seller centre. kind picks it, and any kind outside 1
 * to 3 falls to the support tile. The deposit tile asks AppConfigManager for the sellerDeposit
 * flag on every tap, not once when the screen opens.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Recharge_histoy_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_recharge_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_seller_Activity;
import com.calbetro.probasilive.network.AppConfigManager;

/**
 * The seller centre's tiles: 1 recharge history, 2 recharge a user, 3 deposit request (flag
 * sellerDeposit), 4 support (the customer_support link the screen fetched).
 */
public final class SellerClickListener implements View.OnClickListener {
    public final Work_center_diamond_seller_Activity activity;
    public final byte kind;

    public SellerClickListener(Work_center_diamond_seller_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Work_center_diamond_seller_Activity a = activity;
        switch (kind) {
            case 1:
                // The history and recharge screens open with no extras.
                a.startActivity(new Intent(a, Work_center_Recharge_histoy_Activity.class));
                return;
            case 2:
                a.startActivity(new Intent(a, Work_center_diamond_recharge_Activity.class));
                return;
            case 3:
                // With sellerDeposit off the tile shows a coming-soon toast instead of opening the
                // deposit screen.
                if (!AppConfigManager.get(a).isFeatureOn("sellerDeposit")) {
                    Toast.makeText(a, StringIds.coming_soon, Toast.LENGTH_SHORT).show();
                    return;
                }
                a.startActivity(new Intent(a, Deposit_Diamond_Activity.class));
                return;
            default:
                // Until the link has come, there is nothing to open.
                if (a.cachedName == null || a.cachedName.isEmpty()) {
                    Toast.makeText(a, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
                // a.cachedName is parsed as a URI and handed to ACTION_VIEW, so whatever app
                // handles that link opens it.
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(a.cachedName)));
        }
    }
}
