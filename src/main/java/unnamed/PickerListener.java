package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;

import java.util.Locale;

/**
 * A picked date; kind picks the screen. Kind 0: the end of Agency_center_Activity's date filter
 * (its start was picked before). Kind 3: the day My_Invitation_Activity lists the invitees of.
 */
public final class PickerListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final byte kind;

    public PickerListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based; Locale.US keeps the digits ASCII.
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        if (kind == 0) {
            Agency_center_Activity a = (Agency_center_Activity) target;
            a.endDate = date;
            a.dateChip.setText(a.startDate + " – " + date);
            a.selectTab(a.currentTab);
            return;
        }
        My_Invitation_Activity a = (My_Invitation_Activity) target;
        a.calendar.set(year, month, day);
        if (a.selectedDateFilterText != null) a.selectedDateFilterText.setText(a.dateFormat.format(a.calendar.getTime()));
        a.selectedFilter = date;
        a.loadInvitations(date);
    }
}
