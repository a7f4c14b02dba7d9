/*
 * Handles the reply to a list request for one of two screens, picked by kind, with target cast to
 * match. Kind 13 fills Deposit_Diamond_Activity's recent deposit list. Any other kind fills
 * My_Invitation_Activity's invitations. Both paths return early when the activity is finishing. On
 * failure the activity gets a no-internet toast, and for kind 23 its empty state is refreshed as
 * well.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.network.invite.ReferralListResponse;
import com.calbetro.probasilive.network.model.DiamondSellerHistoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A screen's answer to a list request; kind picks the screen. Kind 13: the seller's deposit
 * requests under the deposit form. Kind 23: the invitees of My_Invitation_Activity's period.
 */
public final class TaggedDelegate implements Callback {
    public final Object target;
    public final byte kind;

    public TaggedDelegate(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 13: {
                Deposit_Diamond_Activity a = (Deposit_Diamond_Activity) target;
                if (a.isFinishing()) return;
                DiamondSellerHistoryResponse body = (DiamondSellerHistoryResponse) response.body();
                // For kind 13 a failed or unsuccessful reply leaves the list already shown
                // untouched; only a successful reply replaces recentItems.
                if (!response.isSuccessful() || body == null || !body.isSuccess()) return;
                a.recentItems.clear();
                // A successful reply with null data still clears the list and notifies the
                // adapter, so the list shows empty.
                if (body.getData() != null) a.recentItems.addAll(body.getData());
                a.recentAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                My_Invitation_Activity a = (My_Invitation_Activity) target;
                if (a.isFinishing()) return;
                ReferralListResponse body = (ReferralListResponse) response.body();
                // The invitations are cleared before the reply is checked, so any failed reply
                // ends in an empty list, which updateEmptyState then reflects.
                a.invitations.clear();
                if (response.isSuccessful() && body != null && body.isSuccess() && body.getReferrals() != null)
                    a.invitations.addAll(body.getReferrals());
                a.updateEmptyState();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Both kinds cast target to Activity here, so target must be an Activity whatever the
        // kind.
        android.app.Activity a = (android.app.Activity) target;
        if (a.isFinishing()) return;
        Toast.makeText(a, StringIds.no_internet, Toast.LENGTH_SHORT).show();
        // Only kind 23 refreshes its empty state on failure; rows already shown stay as they were.
        if (kind == 23) ((My_Invitation_Activity) a).updateEmptyState();
    }
}
