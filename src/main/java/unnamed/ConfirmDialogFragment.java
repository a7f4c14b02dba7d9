/*
 * A DialogFragment that shows the dialog placed in its dialog field if there is one, or else a
 * lazily built empty AlertDialog. Cancellation is passed on to an optional listener.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ConfirmDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public ConfirmDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // With no listener set, the cancel event is simply dropped.
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        // When no dialog was supplied, setShowsDialog(false) is called, and the AlertDialog is
        // built on the first call and reused on later calls.
        if (dialog == null) {
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                // AlertDialog.Builder needs the Activity, so this throws when the fragment has
                // none.
                Preconditions.checkNotNull(activity);
                AlertDialog create = new AlertDialog.Builder(activity).create();
                this.alertDialog = create;
                dialog = create;
            } else {
                dialog = this.alertDialog;
            }
        }
        return dialog;
    }

    public ConfirmDialogFragment(int i) {}
}
