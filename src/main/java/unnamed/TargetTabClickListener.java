package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * The gift sheet's two target tabs share this listener; each tab's tag tells it apart (Take Mic
 * true, Online false). The tapped tab turns bold and selected and the list is refilled for it.
 */
public final class TargetTabClickListener implements View.OnClickListener {
    public final TextView takeMicTab;
    public final TextView onlineTab;
    public final TabUpdater updater;

    public TargetTabClickListener(TextView takeMicTab, TextView onlineTab, TabUpdater updater) {
        this.takeMicTab = takeMicTab;
        this.onlineTab = onlineTab;
        this.updater = updater;
    }

    @Override
    public final void onClick(View view) {
        boolean takeMic = Boolean.TRUE.equals(view.getTag());
        if (takeMicTab != null) takeMicTab.setTypeface(null, takeMic ? Typeface.BOLD : Typeface.NORMAL);
        if (onlineTab != null) {
            onlineTab.setTypeface(null, takeMic ? Typeface.NORMAL : Typeface.BOLD);
            onlineTab.setSelected(!takeMic);
        }
        updater.takeMic = takeMic;
        updater.run();
    }
}
