package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Kind 2: the voice room music sheet's playlist tab: its label and indicator become active, the
 * local tab's inactive, and the playlist area shows instead of the local one.
 */
public final class MusicTabSwitcher implements Runnable {
    public final Voice_room_Activity activity;
    public final TextView activeLabel;
    public final View activeIndicator;
    public final TextView otherLabel;
    public final View otherIndicator;
    public final View activeArea;
    public final View otherArea;
    public final byte kind;

    public MusicTabSwitcher(Voice_room_Activity activity, TextView activeLabel, View activeIndicator, TextView otherLabel,
            View otherIndicator, View activeArea, View otherArea, byte kind) {
        this.activity = activity;
        this.activeLabel = activeLabel;
        this.activeIndicator = activeIndicator;
        this.otherLabel = otherLabel;
        this.otherIndicator = otherIndicator;
        this.activeArea = activeArea;
        this.otherArea = otherArea;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The same colours as the local tab's switch (ActivityUiUpdateTask mode 1), mirrored.
        if (activeLabel != null) activeLabel.setTextColor(activity.getColor(AppColors.text_color));
        if (otherLabel != null) otherLabel.setTextColor(Color.parseColor("#8E8E93"));
        if (activeIndicator != null) activeIndicator.setVisibility(View.VISIBLE);
        if (otherIndicator != null) otherIndicator.setVisibility(View.INVISIBLE);
        if (activeArea != null) activeArea.setVisibility(View.VISIBLE);
        if (otherArea != null) otherArea.setVisibility(View.GONE);
    }
}
