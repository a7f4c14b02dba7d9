/*
 * Fills the verify-badge dialog when the offer request returns. It stores the offer on the
 * controller and shows the price and validity, then either marks the offer unavailable or shows
 * the balance with a buy or top-up action. Responses that arrive after the dialog has closed are
 * ignored.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.network.VerifyBadgeApi;

public final class VerifyOfferCallback implements Callback<VerifyBadgeApi.Offer> {
    public final VerifyBadgeController owner;
    @Override public void onResponse(Call<VerifyBadgeApi.Offer> id, Response<VerifyBadgeApi.Offer> apiResponse) {
        if (!owner.dialog.isShowing()) return;

        VerifyBadgeApi.Offer offer = apiResponse.body();
        // An empty body shows the error view with no message.
        if (offer == null) {
            owner.showError(null);
            return;
        }
        owner.offer = offer;
        VerifyBadgeController c = owner;
        TextView button = c.buyButton;
        View buyButton = c.buyRow;
        TextView text = c.statusText;
        Context ctx = c.context;
        c.setLoading(false);

        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(
                java.util.Locale.getDefault());
        c.priceText.setText(nf.format(owner.offer.price));
        // A positive days value shows a day-count validity; zero or negative means lifetime.
        c.validityText.setText(owner.offer.days > 0
                ? ctx.getString(StringResources.verify_validity_days, owner.offer.days)
                : ctx.getString(StringResources.verify_validity_lifetime));

        VerifyBadgeApi.Offer offer2 = owner.offer;
        // A disabled offer dims and disables buyRow and leaves the button text unchanged.
        if (!offer2.enabled) {
            text.setText(StringResources.verify_unavailable);
            buyButton.setEnabled(false);
            buyButton.setAlpha(0.5f);
            return;
        }
        // Equal values count as enough: a balance of 100 against a price of 100 shows the balance
        // and the buy_now label.
        if (offer2.balance >= offer2.price) {
            text.setTextColor(ctx.getColor(ColorIds.btn_des_color));
            text.setText(ctx.getString(StringResources.verify_your_balance,
                    nf.format(owner.offer.balance)));
            button.setText(StringResources.buy_now);
        } else {
            text.setTextColor(ctx.getColor(ColorIds.crimson_red));
            text.setText(StringResources.verify_insufficient);
            button.setText(StringResources.top_up);
        }
    }
    /**
     * A network failure shows the no-internet message, but only while the dialog is still open.
     */
    @Override public void onFailure(Call<VerifyBadgeApi.Offer> call, Throwable t) { if (owner.dialog.isShowing())
        owner.showError(owner.context.getString(StringResources.no_internet)); }

    public VerifyOfferCallback(VerifyBadgeController controller) {
        this.owner = controller;
    }
}
