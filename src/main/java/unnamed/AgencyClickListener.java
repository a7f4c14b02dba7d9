package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.activity.My_Agency_Activity;
import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;

/**
 * Taps of the agency screens; the owner and kind pick the action. My_Agency_Activity: 0 back,
 * 1 refresh, 2 and 3 copy the agency id, 4 the hosts list, 5 the join requests, 6 the decided
 * requests, 7 a card not open yet.
 */
public final class AgencyClickListener implements View.OnClickListener {
    public final Object owner;
    public final byte kind;

    public AgencyClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (!(owner instanceof My_Agency_Activity)) return;
        My_Agency_Activity a = (My_Agency_Activity) owner;
        switch (kind) {
            case 0: a.finish(); break;
            case 1: a.loadOverview(); break;
            case 2:
            case 3: a.copyAgencyId(); break;
            case 4: a.startActivity(new Intent(a, Host_Activity.class)); break;
            case 5:
            case 6:
                // Tab 0 lists the pending requests, tab 1 the decided ones; one tab a screen.
                a.startActivity(new Intent(a, Agency_center_Activity.class)
                        .putExtra("tab", kind == 5 ? 0 : 1).putExtra("single", true));
                break;
            default:
                Toast.makeText(a, StringResources.coming_soon, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
