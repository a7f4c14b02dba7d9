package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.calbetro.probasilive.activity.History_Activity;

/**
 * A pick in History_Activity's menus; the item's title is the choice. Kind 0: a month, 1: a page
 * size. Either reloads from the first page.
 */
public final class HistoryMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final History_Activity activity;
    public final byte kind;

    public HistoryMenuClickListener(History_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String title = String.valueOf(item.getTitle());
        History_Activity a = activity;
        if (kind == 0) {
            a.keyword = title;
            a.monthText.setText(title);
        } else {
            a.pageSize = Integer.parseInt(title);
            a.pageSizeText.setText(a.getString(StringRes.history_per_page, a.pageSize));
        }
        a.loadHistory(true);
        return true;
    }
}
