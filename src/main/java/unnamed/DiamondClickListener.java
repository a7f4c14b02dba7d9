/*
 * Routes taps on Diamond_Activity's controls by kind. Kind 0 closes the screen, kind 1 opens the
 * history, and every other kind opens the package screen with a "method" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_Activity;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_History_Activity;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;

/** Diamond_Activity's taps: 0 back, 1 history, 2 diamond seller, 3 card, 4 Google Pay (the last three open the packages). */
public final class DiamondClickListener implements View.OnClickListener {
    public final Diamond_Activity activity;
    public final byte kind;

    public DiamondClickListener(Diamond_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.finish();
        } else if (kind == 1) {
            activity.startActivity(new Intent(activity, Diamond_History_Activity.class));
        } else {
            activity.startActivity(new Intent(activity, Diamond_Package_Activity.class)
                    .putExtra("method", kind == 2 ? "SELLER" : kind == 4 ? "GOOGLE" : "CARD"));
        }
    }
}
