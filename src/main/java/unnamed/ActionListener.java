package unnamed;

import android.view.View;

/**
 * The beauty panel's posted steps; kind picks one. 0 recolours the BEAUTY header, 1 hides the preset
 * title card (2.5 s after the last preset pick), 3 scrolls the BEAUTY row to the current category,
 * 4 scrolls the row to the current level's group.
 */
public final class ActionListener implements Runnable {
    public final BeautyPanel panel;
    public final byte kind;

    public ActionListener(BeautyPanel panel, byte kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                panel.refreshHeaderColors();
                return;
            case 1:
                if (panel.controlsPanel != null) {
                    panel.controlsPanel.setVisibility(View.GONE);
                }
                return;
            case 3: {
                View first = panel.categoryRowViews.get(panel.category);
                if (first != null) {
                    panel.rowScroll.scrollTo(Math.max(0, first.getLeft() - panel.dp(60)), 0);
                }
                return;
            }
            default:
                panel.scrollToItem(panel.getLevel(), false);
        }
    }
}
