/*
 * Click handler for the diamond package screen whose action byte decides what a tap does: close
 * the screen, open the diamond history screen, or show a coming-soon toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_History_Activity;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;

public final class DiamondPackageClickListener implements View.OnClickListener {
    public final byte action;
    public final Diamond_Package_Activity activity;

    public DiamondPackageClickListener(Diamond_Package_Activity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched exactly; every other action byte falls to the default branch.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, Diamond_History_Activity.class));
                return;
            default:
                // -1 means no package is selected; then the tap does nothing, and the toast shows
                // only once a package is picked.
                if (this.activity.packagesAdapter.selectedPosition != -1) {
                    Toast.makeText(this.activity, StringResources.coming_soon_toast, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
