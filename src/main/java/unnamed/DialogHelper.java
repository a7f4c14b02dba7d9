package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;
import java.util.Locale;

/** The small prompts that the profile screens open. */
public final class DialogHelper {
    private DialogHelper() {}

    /**
     * Asks for a date of birth: starts at {@code initial} (yyyy-MM-dd) or, when that is null or
     * unreadable, 18 years back; no date in the future can be picked.
     */
    public static void show(Context context, String initial, DateSelectionListener listener) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -18);
        if (initial != null) {
            String[] parts = initial.split("-");
            try {
                start.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2].substring(0, 2)));
            } catch (RuntimeException ignored) {
                // unreadable: keep the default
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) ->
                listener.updateDateOfBirth(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /** Asks before an action: the confirm button runs onConfirmed, Cancel only closes. */
    public static void showConfirmDialog(Activity activity, String title, String message, String confirmLabel, Runnable onConfirmed) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(confirmLabel, (d, which) -> onConfirmed.run())
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** showConfirmDialog with the confirm button drawn on buttonBackground. */
    public static void showConfirm(Activity activity, String title, String message, String confirmLabel, int buttonBackground, Runnable onConfirmed) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(confirmLabel, (d, which) -> onConfirmed.run())
                .setNegativeButton(android.R.string.cancel, null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(buttonBackground);
    }

    /** showConfirmDialog that a tap outside or Back also closes without acting. */
    public static void showCancelable(Activity activity, String title, String message, String confirmLabel, Runnable onConfirmed) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(true)
                .setPositiveButton(confirmLabel, (d, which) -> onConfirmed.run())
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
