/*
 * Forwards a dialog's cancel callback to the wrapped CancellableOperation, calling its cancel
 * method each time the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final CancellableOperation target;

    public DialogCancelListener(CancellableOperation target) {
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.target.cancel();
    }
}
