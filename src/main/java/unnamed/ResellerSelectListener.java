package unnamed;

import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;

/** Hands ResellerAdapter the screen its rows act for (copy, WhatsApp, chat, profile). */
public final class ResellerSelectListener {
    public final Recharge_from_Reseller_Activity activity;

    public ResellerSelectListener(Recharge_from_Reseller_Activity activity) {
        this.activity = activity;
    }
}
