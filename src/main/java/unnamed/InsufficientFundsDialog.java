package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.R;

/** Tells the user that their diamonds don't cover a paid message or call. */
public final class InsufficientFundsDialog {
    private InsufficientFundsDialog() {}

    public static void show(Activity activity) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.insufficient_diamonds_title)
                .setMessage(R.string.insufficient_diamonds_body)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
