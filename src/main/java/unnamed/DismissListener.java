package unnamed;

import android.content.DialogInterface;

/** A dialog's dismiss; kind picks the branch. Kind 4: the search sheet drops its pending search. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final byte kind;

    public DismissListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 4: {
                SearchSheet sheet = (SearchSheet) target;
                sheet.mainHandler.removeCallbacksAndMessages(null);
                if (sheet.pendingRequest != null) sheet.pendingRequest.cancel();
                return;
            }
        }
    }
}
