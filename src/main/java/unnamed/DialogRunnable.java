package unnamed;

import android.app.Dialog;

/** Kind 23: the voice room's PK result dialog closes by itself after a while, if still open. */
public final class DialogRunnable implements Runnable {
    public final Dialog dialog;
    public final byte kind;

    public DialogRunnable(Dialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The dialog's window left with its activity.
            }
        }
    }
}
