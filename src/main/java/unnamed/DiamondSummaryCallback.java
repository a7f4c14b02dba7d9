/*
 * Fills the diamond package screen from a summary response. The balance is formatted for the
 * default locale. The last-recharge line shows the recharged diamonds and their price, or is
 * hidden when there was no recharge. Failures are ignored, so the screen keeps its earlier text.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;
import com.calbetro.probasilive.network.TopUpApi;

import java.text.NumberFormat;
import java.util.Locale;

public final class DiamondSummaryCallback implements Callback {
    public final Diamond_Package_Activity activity;

    public DiamondSummaryCallback(Diamond_Package_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        final Diamond_Package_Activity diamondPackageActivity = this.activity;
        // Stops once the activity is finishing, so views being torn down are not updated.
        if(diamondPackageActivity.isFinishing()) {
            return;
        }

        TopUpApi.Summary summary = (TopUpApi.Summary)response.body();
        // A null body, such as from an error status, leaves every view unchanged.
        if(summary == null) {
            return;
        }

        // Uses locale grouping, e.g. 12345 is shown as "12,345" in an English locale.
        diamondPackageActivity.balanceText.setText(NumberFormat.getInstance(Locale.getDefault()).format(summary.diamonds));
        // Some layouts have no last-recharge view; in that case only the balance is updated.
        if(diamondPackageActivity.lastRechargeText == null) {
            return;
        }

        if(summary.lastRecharge == null) {
            // GONE also removes the space the line took up.
            diamondPackageActivity.lastRechargeText.setVisibility(View.GONE);
            return;
        }

        diamondPackageActivity.lastRechargeText.setVisibility(View.VISIBLE);
        TextView lastRechargeView = diamondPackageActivity.lastRechargeText;
        int formatRes = StringResources.last_recharge_fmt;
        Object[] args = new Object[2];
        args[0] = PriceFormatter.format(summary.lastRecharge.diamonds);
        TopUpApi.LastRecharge lastRecharge = summary.lastRecharge;
        args[1] = Diamond_Package_Activity.formatPrice(lastRecharge.currency, lastRecharge.amount);

        // The format resource takes two arguments: the formatted diamond count first, then the
        // price in the recharge currency.
        lastRechargeView.setText(diamondPackageActivity.getString(formatRes, args));
    }
}
