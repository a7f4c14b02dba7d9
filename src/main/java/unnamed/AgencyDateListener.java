/*
 * Stores the first date picked in a two-step date choice as the activity's start date, then opens
 * a second date dialog whose result goes to a PickerListener.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;

import java.util.Calendar;
import java.util.Locale;

public final class AgencyDateListener implements DatePickerDialog.OnDateSetListener {
    public final Agency_center_Activity activity;
    public final Calendar calendar;

    public AgencyDateListener(Agency_center_Activity agency_center_activity, Calendar calendar) {
        this.activity = agency_center_activity;
        this.calendar = calendar;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // DatePicker months are zero-based, so 1 is added: month index 2 is written as 03, and the
        // result is zero-padded as yyyy-MM-dd.
        String format = String.format(Locale.US, "%04d-%02d-%02d", Integer.valueOf(i), Integer.valueOf(i2 + 1), Integer.valueOf(i3));
        this.activity.startDate = format;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the second dialog opens
        // on the held calendar's date, not on the date just picked.
        new DatePickerDialog(this.activity, new PickerListener(this.activity, (byte) 0), this.calendar.get(1), this.calendar.get(2), this.calendar.get(5)).show();
    }
}
