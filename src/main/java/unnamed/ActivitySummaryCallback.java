/*
 * Fills the diamond screen's balance, country and last-recharge line from the top-up summary
 * reply. A failed request changes nothing, so any earlier text stays.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_Activity;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;
import com.calbetro.probasilive.network.TopUpApi;

/** Fills Diamond_Activity from the top-up summary: balance, last recharge and country. */
public final class ActivitySummaryCallback implements Callback<TopUpApi.Summary> {
    public final Diamond_Activity activity;

    public ActivitySummaryCallback(Diamond_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<TopUpApi.Summary> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<TopUpApi.Summary> call, Response<TopUpApi.Summary> response) {
        TopUpApi.Summary summary = response.body();
        // Stops when the screen is closing or there is no body, which also covers unsuccessful
        // replies.
        if (activity.isFinishing() || summary == null) return;
        activity.diamondBalanceText.setText(PriceFormatter.format(summary.diamonds));
        activity.countryNameText.setText(summary.country);
        TopUpApi.LastRecharge last = summary.lastRecharge;
        // No recharge yet hides the line.
        activity.lastRechargeText.setVisibility(last == null ? android.view.View.GONE : android.view.View.VISIBLE);
        // Fills last_recharge_fmt with the diamonds formatted by PriceFormatter and the price
        // built from the currency and the amount.
        if (last != null)
            activity.lastRechargeText.setText(activity.getString(StringResources.last_recharge_fmt, PriceFormatter.format(last.diamonds),
                    Diamond_Package_Activity.formatPrice(last.currency, last.amount)));
    }
}
