package unnamed;

import android.content.DialogInterface;

/** Stands for appcompat's AlertController.AlertParams: the list's click listener and whether it picks several items. */
public final class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean multiChoice;
}
