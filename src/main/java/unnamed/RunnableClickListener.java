package unnamed;

import android.view.View;

/** A click that runs a Runnable; kind names the screen that made it (2: Admin_User_Activity's action rows). */
public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable action;
    public final byte kind;

    public RunnableClickListener(Runnable action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        action.run();
    }
}
