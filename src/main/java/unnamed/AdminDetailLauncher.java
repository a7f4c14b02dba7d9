/*
 * Click listener that opens Admin_Detail_Activity from the admin center screen. On each click it
 * reads the title string and, when range use is on, the selected range label plus the start and
 * end dates from the activity, so the extras reflect the screen at click time rather than at
 * construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Admin_Center_Activity;
import com.calbetro.probasilive.activity.Admin_Detail_Activity;

import java.util.TimeZone;

public final class AdminDetailLauncher implements View.OnClickListener {

    public final Admin_Center_Activity activity;

    public final String kind;

    public final int titleRes;

    public final boolean useRange;

    public AdminDetailLauncher(Admin_Center_Activity adminCenterActivity, String str, int i, boolean z) {
        this.activity = adminCenterActivity;
        this.kind = str;
        this.titleRes = i;
        this.useRange = z;
    }

    @Override
    public final void onClick(View view) {
        TimeZone zone = Admin_Center_Activity.DHAKA_TIME_ZONE;
        Admin_Center_Activity adminCenterActivity = this.activity;
        String text = adminCenterActivity.getString(this.titleRes);
        // rangeMode indexes rangeViews. With range use off, range, from and to are sent as null
        // extras.
        String range = this.useRange ? adminCenterActivity.rangeViews[adminCenterActivity.rangeMode].getText().toString() : null;
        String startDate = this.useRange ? adminCenterActivity.startDate : null;
        String endDate = this.useRange ? adminCenterActivity.endDate : null;
        adminCenterActivity.startActivity(new Intent(adminCenterActivity, Admin_Detail_Activity.class).putExtra("kind", this.kind).putExtra("title", text).putExtra("range", range).putExtra("from", startDate).putExtra("to", endDate));
    }
}
