package unnamed;

import android.app.Activity;
import android.view.View;

/** A screen's back arrow; kind names the screen (0: My_Task_Activity). */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final byte kind;

    public BackClickListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
