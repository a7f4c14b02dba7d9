/*
 * Handles the My_Data screen's three clicks, chosen by kind: closing the screen, picking a day and
 * copying the profile id. The day path shares requestCounter with HistoryCallback, which receives
 * the bumped value for each request it answers.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.My_Data_Activity;

import java.util.Calendar;

/** My_Data_Activity's clicks: 0 back, 1 the date (a picker; the data of the picked day is loaded), 2 the id row (copies the id). */
public final class DataClickListener implements View.OnClickListener {
    public final My_Data_Activity activity;
    public final byte kind;

    public DataClickListener(My_Data_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        My_Data_Activity a = activity;
        switch (kind) {
            case 0:
                a.finish();
                return;
            case 1: {
                // The picker opens on today's date in the screen's own zone, not the device's.
                Calendar today = Calendar.getInstance(My_Data_Activity.DHAKA_ZONE);
                new DatePickerDialog(a, (picker, year, month, day) -> {
                    // A fresh calendar in the same zone, so the picked day formats without a zone
                    // shift; month is 0-based, as DatePickerDialog reports it and Calendar.set
                    // expects it.
                    Calendar picked = Calendar.getInstance(My_Data_Activity.DHAKA_ZONE);
                    picked.set(year, month, day);
                    a.selectedDate = My_Data_Activity.formatDate(picked);
                    a.dateText.setText(a.selectedDate);
                    // A newer request id makes the answer of an older one stale.
                    a.historyApi.myData(a.selectedDate).enqueue(new HistoryCallback(a, ++a.requestCounter));
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                return;
            }
            // Any kind other than 0 and 1 copies the id; while profileId is null, nothing is
            // copied and no toast shows.
            default:
                if (a.profileId == null) return;
                ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("id", a.profileId));
                Toast.makeText(a, a.getString(StringResources.id_copied), Toast.LENGTH_SHORT).show();
        }
    }
}
