/*
 * A tap opens one of two screens from the seller centre, with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.work_center.KYC_Activity;
import com.calbetro.probasilive.activity.work_center.Platform_policy_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_diamond_seller_Activity;

/** The seller centre's document tiles: 0 the platform policy, 1 KYC. */
public final class SellerLinkClickListener implements View.OnClickListener {
    public final Work_center_diamond_seller_Activity activity;
    public final byte kind;

    public SellerLinkClickListener(Work_center_diamond_seller_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 0 gives the policy screen; any other kind, not just 1, opens KYC_Activity.
        activity.startActivity(new Intent(activity, kind == 0 ? Platform_policy_Activity.class : KYC_Activity.class));
    }
}
