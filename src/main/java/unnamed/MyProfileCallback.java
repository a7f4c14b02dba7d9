/*
 * Takes the profile answer from UserRepository and, when the asking screen is the item store,
 * shows its DIAMOND wallet balance formatted by PriceFormatter. Other screens get nothing from a
 * success, and errors are ignored.
 */
package unnamed;

import android.app.Activity;

import com.calbetro.probasilive.activity.Item_Store_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The signed-in user's profile for the screen that asked for it (target). */
public final class MyProfileCallback implements UserRepository.Result {
    public final Activity target;

    public MyProfileCallback(Activity target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        // The answer can arrive after the screen has closed, and its views are then left
        // untouched.
        if (target.isFinishing() || target.isDestroyed()) return;
        ApiModels.ProfileResponse profile = (ApiModels.ProfileResponse) obj;
        if (target instanceof Item_Store_Activity) {
            ((Item_Store_Activity) target).balanceText.setText(PriceFormatter.format(profile.wallet("DIAMOND")));
        }
    }

    @Override
    public void onError(String message) {
    }
}
