/*
 * Handles popup-menu picks on the history screen. Mode 0 takes the item title as the search
 * keyword, and any other mode parses the title as a page size. Either way, history reloads only
 * when the value actually changed.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calbetro.probasilive.activity.History_Activity;

public final class HistoryMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final byte mode;
    public final History_Activity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        byte b = this.mode;
        History_Activity activity = this.activity;
        switch (b) {
            case 0:
                String valueOf = String.valueOf(menuItem.getTitle());
                // Picking the keyword that is already active does nothing, which avoids a needless
                // reload.
                if (!valueOf.equals(activity.keyword)) {
                    activity.keyword = valueOf;
                    activity.loadHistory(true);
                }
                return true;
            default:
                // The title must be a decimal integer such as "20"; otherwise parseInt throws a
                // NumberFormatException.
                int parseInt = Integer.parseInt(String.valueOf(menuItem.getTitle()));
                if (parseInt != activity.pageSize) {
                    activity.pageSize = parseInt;
                    // The page-size label is updated before the reload so that it matches the new
                    // request.
                    activity.pageSizeText.setText(activity.getString(StringResources.history_per_page, Integer.valueOf(parseInt)));
                    activity.loadHistory(true);
                }
                return true;
        }
    }

    public HistoryMenuClickListener(History_Activity history_Activity, byte b) {
        this.mode = b;
        this.activity = history_Activity;
    }
}
