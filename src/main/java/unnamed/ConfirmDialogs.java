package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** A yes/cancel question; only the confirm button runs the action. */
public final class ConfirmDialogs {
    private ConfirmDialogs() {}

    public static void show(Activity activity, String title, String message, String confirm, Runnable onConfirm) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(StringResources.cancel, null)
                .setPositiveButton(confirm, (d, w) -> onConfirm.run())
                .show();
    }
}
