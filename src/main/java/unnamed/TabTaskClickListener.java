package unnamed;

import android.view.View;

/**
 * The voice room music sheet's local tab (kind 0) and the empty playlist's add button (kind 1):
 * both switch to the local songs (ActivityUiUpdateTask mode 1).
 */
public final class TabTaskClickListener implements View.OnClickListener {
    public final Runnable task;
    public final byte kind;

    public TabTaskClickListener(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        task.run();
    }
}
