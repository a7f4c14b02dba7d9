/*
 * Handles the top-up packages request. On a response it replaces the grid's packages with the
 * returned ones, clears the selection, redraws, and tells the host whether any packages exist; on
 * failure it reports none. Neither path touches the screen once the host activity is finishing,
 * and the host must be an Activity because both paths cast it to one.
 */
package unnamed;

import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calbetro.probasilive.network.TopUpApi;

/**
 * Puts the top-up packages into a screen's grid: Diamond_Package_Activity's, or the seller's
 * recharge screen (Work_center_diamond_recharge_Activity).
 */
public final class PackagesCallback implements Callback<TopUpApi.PackagesResponse> {
    /** A screen with a package grid. */
    public interface Host {
        DiamondPackageAdapter packageGrid();

        void showPackages(boolean hasPackages);
    }

    public final Host activity;

    public PackagesCallback(Host activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<TopUpApi.PackagesResponse> call, Response<TopUpApi.PackagesResponse> response) {
        if (((Activity) activity).isFinishing()) return;
        TopUpApi.PackagesResponse body = response.body();
        DiamondPackageAdapter adapter = activity.packageGrid();
        // The list is cleared first, so a null body, such as Retrofit gives for an error response,
        // or a null package list leaves the grid empty instead of showing the old packages.
        adapter.packages.clear();
        if (body != null && body.packages != null) adapter.packages.addAll(body.packages);
        // The old index could point at a different package or past the end of the new list, so it
        // is reset to none.
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        activity.showPackages(!adapter.packages.isEmpty());
    }

    @Override
    public final void onFailure(Call<TopUpApi.PackagesResponse> call, Throwable t) {
        if (!((Activity) activity).isFinishing()) activity.showPackages(false);
    }
}
