package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.Go_Live_Activity;
import com.calbetro.probasilive.activity.MainActivity;

/**
 * The main screen's bottom navigation: 0 home, 1 rooms, 4 inbox and 5 profile show their tab; 2
 * (the "Go Live" label) and 3 (the centre button) open the go-live screen.
 */
public final class MainNavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final byte kind;

    public MainNavClickListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: activity.showTab(0, 0); return;
            case 1: activity.showTab(1, 0); return;
            case 2:
            case 3: activity.startActivity(new Intent(activity, Go_Live_Activity.class)); return;
            case 4: activity.showTab(2, 0); return;
            default: activity.showTab(3, 0);
        }
    }
}
