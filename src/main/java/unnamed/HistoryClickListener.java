/*
 * Handles clicks on the history screen, with the kind chosen at construction picking the action: 0
 * closes the screen, 1 lists its entries in a popup menu, 2 offers fixed page sizes, 3 switches to
 * the VIDEO tab and any other kind to AUDIO.
 */
package unnamed;

import android.view.View;
import android.widget.PopupMenu;

import com.calbetro.probasilive.activity.History_Activity;

import java.util.List;

public final class HistoryClickListener implements View.OnClickListener {
    public final byte kind;
    public final History_Activity activity;

    public HistoryClickListener(History_Activity history_Activity, byte kind) {
        this.kind = kind;
        this.activity = history_Activity;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        // i is only used as the loop index for the page-size menu.
        int i = 0;
        History_Activity history_Activity = this.activity;
        switch (kind) {
            case 0: {
                history_Activity.finish();
                return;
            }
            case 1: {
                // No popup is shown when there are no entries.
                if (history_Activity.entries.isEmpty()) {
                    return;
                }
                PopupMenu popupMenu = new PopupMenu(history_Activity, view);
                for (String entry : (List<String>) history_Activity.entries) {
                    popupMenu.getMenu().add(entry);
                }
                // Listener code 0 handles a pick from the entry list.
                popupMenu.setOnMenuItemClickListener(new HistoryMenuClickListener(history_Activity, (byte) 0));
                popupMenu.show();
                return;
            }
            case 2: {
                PopupMenu popupMenu2 = new PopupMenu(history_Activity, view);
                // Four fixed sizes are added as text titles such as "25", and listener code 1
                // receives the picked item.
                int[] pageSizes = {10, 25, 50, 100};
                while (i < 4) {
                    popupMenu2.getMenu().add(String.valueOf(pageSizes[i]));
                    i++;
                }
                popupMenu2.setOnMenuItemClickListener(new HistoryMenuClickListener(history_Activity, (byte) 1));
                popupMenu2.show();
                return;
            }
            case 3: {
                history_Activity.switchTab("VIDEO");
                return;
            }
            default: {
                history_Activity.switchTab("AUDIO");
                return;
            }
        }
    }
}
