package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.work_center.Purchases_details_Activity;

/** The result screen's two buttons, 0 return to the wallet and 1 back: both close it. */
public final class PurchaseClickListener implements View.OnClickListener {
    public final Purchases_details_Activity activity;
    public final byte kind;

    public PurchaseClickListener(Purchases_details_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
