package unnamed;

import android.app.Activity;
import android.app.Dialog;

/** Kind 17: an entrance effect's overlay closes when its SVGA movie ends or fails. */
public final class DialogCallback implements SvgaLoadListener {
    public final Dialog dialog;
    public final Activity activity;
    public final byte kind;

    public DialogCallback(Dialog dialog, Activity activity, byte kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        DecorationManager.dismissDialog(activity, dialog);
    }

    @Override
    public void onError() {
        DecorationManager.dismissDialog(activity, dialog);
    }
}
