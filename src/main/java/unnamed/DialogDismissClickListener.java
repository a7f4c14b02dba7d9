package unnamed;

import android.app.Dialog;
import android.view.View;

/** Close and cancel buttons of several dialogs: a click dismisses the dialog; kind tells the callers apart. */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final byte kind;

    public DialogDismissClickListener(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
