/*
 * One click listener serves three screens; actionId picks the behavior, and the untyped target and
 * view fields are cast to whatever that screen passed in. Action 0 validates a deposit form in a
 * dialog and submits it. Action 1 starts a logout from the profile screen. Any other value drives
 * a quantity selector in a voice room. A handler built with an actionId that does not match its
 * arguments fails with ClassCastException on its first click.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.fragment.Profile_Fragment;

public final class ClickHandler implements View.OnClickListener {

    public final byte actionId;
    public final Object target;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, so this one field can
     * carry an AlertDialog, a ProgressBar or a TextView depending on actionId.
     */
    public final android.view.KeyEvent.Callback callback;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;

    public ClickHandler(Object obj, View view, View view2, View view3, android.view.KeyEvent.Callback callback, byte actionId) {
        this.actionId = actionId;
        this.target = obj;
        this.primaryView = view;
        this.secondaryView = view2;
        this.tertiaryView = view3;
        this.callback = callback;
    }

    public final void onClick(View view) {
        byte actionId = this.actionId;
        android.view.KeyEvent.Callback callback = this.callback;
        View tertiaryView = this.tertiaryView;
        View secondaryView = this.secondaryView;
        View primaryView = this.primaryView;
        Object target = this.target;
        // actionId selects which screen this listener serves
        switch (actionId) {
            case 0:
                Deposit_Diamond_Activity activity = (Deposit_Diamond_Activity) target;
                EditText numberField = (EditText) primaryView;
                EditText idField = (EditText) secondaryView;
                Spinner spinner = (Spinner) tertiaryView;
                AlertDialog dialog = (AlertDialog) callback;
                String number = MiscUtils.getTrimmedText(numberField);
                String transactionId = MiscUtils.getTrimmedText(idField);
                String selectedItem = (String) spinner.getSelectedItem();
                // The Direct Contact option needs no payment details, so validation is skipped and
                // empty strings may be submitted; a null selection still goes through validation,
                // because equals returns false for it.
                if (!"Direct Contact".equals(selectedItem)) {
                    // Returning on the first error leaves the dialog open so the user can correct
                    // the field; the number is checked before the transaction ID, so only one
                    // error shows at a time.
                    if (number.isEmpty()) {
                        numberField.setError(activity.getString(StringResources.your_sending_number));
                        return;
                    }
                    if (transactionId.isEmpty()) {
                        idField.setError(activity.getString(StringResources.transaction_id));
                        return;
                    }
                }
                dialog.dismiss();
                activity.submitDeposit(selectedItem, number, transactionId);
                return;

            case 1:
                Profile_Fragment fragment = (Profile_Fragment) target;
                TextView textView = (TextView) tertiaryView;
                ProgressBar progressBar = (ProgressBar) callback;
                // The loading dialog is made non-cancelable and both views are disabled before
                // logout starts, so a second tap cannot start another logout while the request
                // runs.
                fragment.loadingDialog.setCancelable(false);
                primaryView.setEnabled(false);
                secondaryView.setEnabled(false);
                if (textView != null) {
                    // Either view may be null and is then skipped.
                    textView.setVisibility(View.GONE);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                fragment.authRepository.logout(new DispatchRunnable2(fragment, (byte) 29));
                return;

            default:
                Voice_room_Activity activity2 = (Voice_room_Activity) target;
                TextView quantity1 = (TextView) primaryView;
                TextView quantity10 = (TextView) secondaryView;
                TextView quantity20 = (TextView) tertiaryView;
                TextView quantity50 = (TextView) callback;
                if (quantity1 != null) {
                    quantity1.setBackgroundResource(0);
                }
                if (quantity10 != null) {
                    quantity10.setBackgroundResource(0);
                }
                if (quantity20 != null) {
                    quantity20.setBackgroundResource(0);
                }
                if (quantity50 != null) {
                    quantity50.setBackgroundResource(0);
                }
                // All four options are cleared before the tapped view is highlighted, so only the
                // tapped view keeps the selected background.
                view.setBackgroundResource(DrawableIds.selected_circle_bg);
                int id = view.getId();
                // A view whose id matches none of the four leaves pendingFlags at its previous
                // value; tapping quantity_20, for example, sets it to 20.
                if (id == ViewIds.quantity_1Id) {
                    activity2.pendingFlags = 1;
                } else if (id == ViewIds.quantity_10Id) {
                    activity2.pendingFlags = 10;
                } else if (id == ViewIds.quantity_20Id) {
                    activity2.pendingFlags = 20;
                } else if (id == ViewIds.quantity_50Id) {
                    activity2.pendingFlags = 50;
                }
        }
    }
}
