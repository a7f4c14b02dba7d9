/*
 * Forwards a tap on a dialog list item to the dialog's click listener with the item position, then
 * dismisses the dialog unless it is multi-choice.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final AlertDialogController controller;

    public DialogItemClickListener(DialogParams alertParams, AlertDialogController alertController) {
        this.params = alertParams;
        this.controller = alertController;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        DialogParams alertParams = this.params;
        // onClickListener must be set on the params, or this line throws before any dismissal.
        alertParams.onClickListener.onClick(this.controller.dialogInterface, position);
        // Multi-choice dialogs stay open so that several items can be toggled.
        if (!alertParams.multiChoice) {
            this.controller.dialogInterface.dismiss();
        }
    }
}
