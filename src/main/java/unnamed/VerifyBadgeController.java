package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.VerifyBadgeApi;

/**
 * The verified-badge dialog of the edit-profile screen: shows the offer (VerifyOfferCallback fills
 * it) and buys the badge (VerifyBadgeCallback handles the reply). The server decides whether the
 * balance suffices.
 */
public final class VerifyBadgeController implements View.OnClickListener {
    public final Context context;
    /** Told when the badge was bought; its activity reloads the profile. */
    public final EditProfileCallback profileHost;
    public final VerifyBadgeApi api;
    public final Dialog dialog;
    public final TextView priceText, validityText, statusText, buyButton;
    public final View buyRow, progress;
    public VerifyBadgeApi.Offer offer;

    public VerifyBadgeController(Edit_Profile_Activity activity, String name, EditProfileCallback onVerified) {
        this.context = activity;
        this.profileHost = onVerified;
        this.api = ApiClient.get(activity).create(VerifyBadgeApi.class);
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_verify_badge);
        TextView nameText = dialog.findViewById(ViewIds.verifyNameId);
        if (nameText != null && name != null) nameText.setText(name);
        priceText    = dialog.findViewById(ViewIds.verifyPriceId);
        validityText = dialog.findViewById(ViewIds.verifyValidityId);
        statusText   = dialog.findViewById(ViewIds.verifyNoteId);
        buyButton    = dialog.findViewById(ViewIds.verifyBuyTextId);
        buyRow       = dialog.findViewById(ViewIds.verifyBuyId);
        progress     = dialog.findViewById(ViewIds.verifyProgressId);
        buyRow.setOnClickListener(this);
        dialog.findViewById(ViewIds.verifyCancelId).setOnClickListener(this);
        // The offer is still on its way: the buy row waits for it.
        setLoading(true);
    }

    public final void setLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        buyButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        buyRow.setEnabled(!loading);
    }

    /** A null message leaves the note empty. */
    public final void showError(String message) {
        setLoading(false);
        statusText.setTextColor(context.getColor(ColorIds.crimson_red));
        statusText.setText(message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.verifyCancelId) {
            dialog.dismiss();
            return;
        }
        // No offer yet, or it is disabled: nothing to buy.
        if (offer == null || !offer.enabled) return;
        setLoading(true);
        api.buy().enqueue(new VerifyBadgeCallback(this));
    }
}
