/*
 * Runs as a deferred step that either makes a Material progress indicator visible or starts hiding
 * it, chosen by the action byte given at construction.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Shows (action 0) or hides (any other action) a progress indicator.
 */
public final class ProgressVisibilityTask implements Runnable {

    public final byte action;
    public final com.google.android.material.progressindicator.BaseProgressIndicator indicator;

    public ProgressVisibilityTask(com.google.android.material.progressindicator.BaseProgressIndicator indicator, byte action) {
        this.action = action;
        this.indicator = indicator;
    }

    @Override
    public final void run() {
        byte b = this.action;
        com.google.android.material.progressindicator.BaseProgressIndicator base = this.indicator;
        switch (b) {
            case 0:
                if (base.d > 0) {
                    base.e = SystemClock.uptimeMillis();
                }
                // 0 is View.VISIBLE, so the indicator appears right away.
                base.setVisibility(0);
                return;
            default:
                ((AnimatedVisibilityDrawable) base.getCurrentDrawable()).setVisible(false, false, true);
                // The view becomes View.INVISIBLE (4) only when neither the progress nor the
                // indeterminate drawable still reports itself visible, and a missing drawable
                // counts as hidden.
                if ((base.getProgressDrawable() == null || !base.getProgressDrawable().isVisible())
                        && (base.getIndeterminateDrawable() == null || !base.getIndeterminateDrawable().isVisible())) {
                    base.setVisibility(4);
                }
                base.e = -1L;
        }
    }
}
