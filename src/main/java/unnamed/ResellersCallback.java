/*
 * Puts a reseller search result on screen. It replaces the adapter's rows with the loaded ones,
 * shows the server's total, and shows or hides the empty text; an error becomes a toast. Both
 * paths do nothing once the screen is finishing.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

/** The resellers for the search text (AuthApi.getResellers), with their count. */
public final class ResellersCallback implements UserRepository.Result<ApiModels.ResellerListResponse> {
    public final Recharge_from_Reseller_Activity activity;

    public ResellersCallback(Recharge_from_Reseller_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiModels.ResellerListResponse body) {
        Recharge_from_Reseller_Activity a = activity;
        if (a.isFinishing()) return;
        ResellerAdapter adapter = a.resellerAdapter;
        adapter.resellers.clear();
        // A null list is treated as no results, so the list ends up empty and the empty text
        // shows.
        if (body.resellers != null) adapter.resellers.addAll(body.resellers);
        adapter.notifyDataSetChanged();
        // The count shows the server's total field, not the number of rows in the adapter.
        a.resellerCountText.setText(String.valueOf(body.total));
        a.emptyText.setVisibility(adapter.resellers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String message) {
        if (!activity.isFinishing()) activity.showToast(message);
    }
}
