package unnamed;

import com.calbetro.probasilive.activity.work_center.Work_center_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/**
 * Profile-fetch callback for Work_center_Activity. On success it copies the account role and
 * seller-verified flag into the activity. It then tints three role icons so that only the one
 * matching the role, compared case-insensitively, is marked. Errors are ignored, and nothing
 * happens once the activity is finishing or destroyed.
 */
public final class WorkCenterProfileCallback implements UserRepository.Result {
    public final Work_center_Activity activity;

    public WorkCenterProfileCallback(Work_center_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        ApiModels.ProfileResponse profileResponse = (ApiModels.MeResponse) obj;
        Work_center_Activity activity = this.activity;
        // Touching views after the activity is finishing or destroyed is skipped entirely.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            ApiModels.Account account = profileResponse.account;
            if (account != null) {
                // A missing role is stored as "", so none of the three icons match.
                if (account.role != null) {
                    activity.userRole = account.role;
                } else {
                    activity.userRole = "";
                }

                activity.resellerVerified = account.sellerVerified;
            }
            // Tinting runs even without an account, using whatever userRole the activity already
            // holds. Since userRole is a single value, at most one icon gets the highlighted
            // state.
            activity.tintIcon(activity.hostIcon, "HOST".equalsIgnoreCase(activity.userRole));
            activity.tintIcon(activity.agencyIcon, "AGENCY".equalsIgnoreCase(activity.userRole));
            activity.tintIcon(activity.resellerIcon, "DIAMOND_SELLER".equalsIgnoreCase(activity.userRole));
        }
    }

    @Override
    public final void onError(String str) {
    }
}
