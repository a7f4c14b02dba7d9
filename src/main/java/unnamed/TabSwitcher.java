package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * Shows one tab of the music sheet (kind 1: the playlist): its title in the text colour with its
 * indicator and area shown, the other tab greyed with its indicator and area hidden.
 */
public final class TabSwitcher implements Runnable {
    public final LiveStreaming activity;
    public final TextView selectedText;
    public final View selectedIndicator;
    public final TextView otherText;
    public final View otherIndicator;
    public final View selectedArea;
    public final View otherArea;
    public final byte kind;

    public TabSwitcher(LiveStreaming activity, TextView selectedText, View selectedIndicator, TextView otherText,
            View otherIndicator, View selectedArea, View otherArea, byte kind) {
        this.activity = activity;
        this.selectedText = selectedText;
        this.selectedIndicator = selectedIndicator;
        this.otherText = otherText;
        this.otherIndicator = otherIndicator;
        this.selectedArea = selectedArea;
        this.otherArea = otherArea;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (selectedText != null) selectedText.setTextColor(activity.getColor(AppColors.text_color));
        if (otherText != null) otherText.setTextColor(Color.parseColor("#8E8E93"));
        if (selectedIndicator != null) selectedIndicator.setVisibility(View.VISIBLE);
        if (otherIndicator != null) otherIndicator.setVisibility(View.INVISIBLE);
        if (selectedArea != null) selectedArea.setVisibility(View.VISIBLE);
        if (otherArea != null) otherArea.setVisibility(View.GONE);
    }
}
