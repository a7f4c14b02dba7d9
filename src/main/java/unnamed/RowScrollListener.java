package unnamed;

import android.view.View;

import java.util.Map;

/**
 * The beauty panel row scrolled by the user (not within 600 ms of a scroll the panel made): the
 * header follows, marking the last category (BEAUTY) or group whose start has passed the left edge.
 */
public final class RowScrollListener implements View.OnScrollChangeListener {
    public final BeautyPanel panel;

    public RowScrollListener(BeautyPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (System.currentTimeMillis() < panel.scrollLockUntil) {
            return;
        }
        int edge = scrollX + panel.dp(60);
        if (panel.currentTab == Tab.BEAUTY) {
            BeautyCategory current = null;
            int best = Integer.MIN_VALUE;
            for (Map.Entry<BeautyCategory, View> entry : panel.categoryRowViews.entrySet()) {
                View start = entry.getValue();
                if (start != null && start.getLeft() <= edge && start.getLeft() > best) {
                    best = start.getLeft();
                    current = entry.getKey();
                }
            }
            if (current != null && current != panel.category) {
                panel.category = current;
                panel.refreshHeaderColors();
            }
            return;
        }
        int level = -1;
        int best = Integer.MIN_VALUE;
        for (Map.Entry<Integer, View> entry : panel.rowItemViews.entrySet()) {
            int left = entry.getValue().getLeft();
            if (left <= edge && left > best) {
                best = left;
                level = entry.getKey();
            }
        }
        if (level > 0 && level != panel.getLevel()) {
            panel.applyLevel(level);
        }
    }
}
