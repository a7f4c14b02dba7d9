package unnamed;

import android.app.DatePickerDialog;
import android.view.View;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;

import java.util.Calendar;

/**
 * Clicks of Agency_center_Activity: 0 back, 1-3 the requests, history and hosts tabs, 4 the date
 * filter (a start, then an end date), 5 the date chip, which clears the filter.
 */
public final class AgencyTabListener implements View.OnClickListener {
    public final Agency_center_Activity activity;
    public final byte kind;

    public AgencyTabListener(Agency_center_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Agency_center_Activity a = activity;
        switch (kind) {
            case 0: a.finish(); return;
            case 1: case 2: case 3: a.selectTab(kind - 1); return;
            case 4: {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(a, new AgencyDateListener(a, c), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                return;
            }
            default:
                a.startDate = null;
                a.endDate = null;
                a.selectTab(a.currentTab);
        }
    }
}
