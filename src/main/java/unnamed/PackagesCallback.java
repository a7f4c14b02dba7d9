package unnamed;

import retrofit2.Response;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;
import com.calbetro.probasilive.network.TopUpApi;

/** Puts the top-up packages into Diamond_Package_Activity's grid. */
public final class PackagesCallback implements ResponseCallback<TopUpApi.PackagesResponse> {
    public final Diamond_Package_Activity activity;

    public PackagesCallback(Diamond_Package_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall<TopUpApi.PackagesResponse> call, Response<TopUpApi.PackagesResponse> response) {
        if (activity.isFinishing()) return;
        TopUpApi.PackagesResponse body = response.body();
        DiamondPackageAdapter adapter = activity.packagesAdapter;
        adapter.packages.clear();
        if (body != null && body.packages != null) adapter.packages.addAll(body.packages);
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
        activity.showPackages(!adapter.packages.isEmpty());
    }

    @Override
    public final void onFailure(ApiCall<TopUpApi.PackagesResponse> call, Throwable t) {
        if (!activity.isFinishing()) activity.showPackages(false);
    }
}
