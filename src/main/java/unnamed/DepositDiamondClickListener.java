/*
 * Handles clicks on the diamond deposit screen, with the byte given at construction choosing the
 * action: 0 closes the screen with a fade, 1 and 2 both open deposit history, and any other value
 * starts a deposit. Starting a deposit needs a selected package. When the activity's autoRefresh
 * flag is false it submits a "Direct Contact" deposit at once; otherwise it builds a payment
 * dialog whose method spinner, cancel button and submit button are wired to further listeners.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_deposit_history_Activity;

// Click handler for the deposit screen; the type picks the action.
public final class DepositDiamondClickListener implements View.OnClickListener {
	public final byte clickType;
    public final Deposit_Diamond_Activity activity;
	public DepositDiamondClickListener(Deposit_Diamond_Activity activity, byte type) {
		this.clickType = type;
        this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
        byte type = this.clickType;

        Deposit_Diamond_Activity activity = this.activity;
		switch (type) {
			case 0:
				activity.finish();
				// This runs after finish so that the screen's exit uses the fade pair instead of
				// the default transition.
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				return;

			case 1:
				activity.startActivity(new Intent(activity.activity, Work_center_deposit_history_Activity.class));
				return;

			case 2:
				activity.startActivity(new Intent(activity.activity, Work_center_deposit_history_Activity.class));
				return;

			default:

                Deposit_Diamond_Activity activity2 = this.activity;
				// With no package chosen, only a short toast is shown and nothing is submitted.
				if (activity2.selectedPackage == null) {
					Toast.makeText(activity2.activity, "Please select a package first", Toast.LENGTH_SHORT).show();
				} else {
					if (!activity2.autoRefresh) {
						activity2.submitDeposit("Direct Contact", "", "");
					} else {
						View pLayout=activity2.getLayoutInflater().inflate(ResourceIds.dialog_deposit_payment, null);

						TextView tvNote =pLayout.findViewById(ViewIds.paymentNoteId);
						Spinner spMethod=pLayout.findViewById(ViewIds.paymentMethodSpinnerId);
						EditText etAcc  =pLayout.findViewById(ViewIds.paymentAccountId);
						EditText etTrx  =pLayout.findViewById(ViewIds.paymentTrxId);

						// A null or whitespace-only reference text hides the note row instead of
						// showing it empty.
						if (activity2.referenceText == null || activity2.referenceText.trim().isEmpty())
							tvNote.setVisibility(View.GONE);
						else
							tvNote.setText(activity2.referenceText);

						TextView tvAccLabel = pLayout.findViewById(ViewIds.paymentAccountLabelId);
						TextView tvTrxLabel = pLayout.findViewById(ViewIds.paymentTrxLabelId);

						String[] methods = {"bKash", "Nagad", "Rocket", "Bank Transfer", "Direct Contact"};
                        ArrayAdapter<String> spAdapter = new ArrayAdapter<>(activity2, ResourceIds.item_spinner_black, methods);
						spAdapter.setDropDownViewResource(ResourceIds.item_spinner_dropdown_black);
						spMethod.setAdapter(spAdapter);

						// The listener receives the same methods array as the adapter, along with
						// both label and field pairs.
						spMethod.setOnItemSelectedListener(new PaymentMethodSelectedListener(methods, tvAccLabel, etAcc, tvTrxLabel, etTrx));

						AlertDialog dialog = new AlertDialog.Builder(activity2).setView(pLayout).create();
						if (dialog.getWindow() != null)
							dialog.getWindow().setBackgroundDrawableResource(DrawableIds.bottom_sheet_bg);

						pLayout.findViewById(ViewIds.paymentCancelId) .setOnClickListener(new DialogDismissClickListener(dialog, (byte) 0));
						// Submit passes the account and transaction fields, the spinner and the
						// dialog to ClickHandler with type 0, while cancel only gets the dialog.
						pLayout.findViewById(ViewIds.paymentSubmitId) .setOnClickListener(new ClickHandler(activity2, etAcc, etTrx, spMethod, dialog, (byte) 0));
						dialog.show();
					}
				}
		}
	}
}
