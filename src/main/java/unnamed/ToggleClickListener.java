package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs the beauty panel tile's action: on a tap for kinds 0 (the Off tile), 1 (a thumbnail) and 4
 * (the on/off switch), on a long press for kind 2 (a thumbnail's favourite star).
 */
public final class ToggleClickListener implements View.OnClickListener, View.OnLongClickListener {
    public final Function0 action;
    public final byte kind;

    public ToggleClickListener(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }

    @Override
    public boolean onLongClick(View view) {
        action.invoke();
        return true;
    }
}
