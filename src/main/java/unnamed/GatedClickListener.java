package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs the action only when enabled: the beauty panel's adjustment cells ignore taps while adjustments are off. */
public final class GatedClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final Function0 action;

    public GatedClickListener(boolean enabled, Function0 action) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (enabled) {
            action.invoke();
        }
    }
}
