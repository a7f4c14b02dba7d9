/*
 * Flattens a Menu2 into one list that RecyclerView-style code can index: plain items stay as they
 * are, while each submenu item is followed by its children and separators are placed around the
 * group. Along the way it counts leaf items, visible leaf items and visible top-level plain items.
 * The constructor builds the list once; call rebuildItems again after the menu changes.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

public final class MenuItemsBuilder {
    public final ArrayList items;
    public final Menu2 menu;
    public int totalCount = 0;
    public int visibleCount = 0;
    public int topLevelVisibleCount = 0;

    public MenuItemsBuilder(Menu2 menu) {
        this.menu = menu;
        this.items = new ArrayList();
        rebuildItems();
    }

    public final MenuItem getItem(int i) {
        return (MenuItem) this.items.get(i);
    }

    /**
     * Clears the list and all three counters first, so a repeated call starts fresh. Example: A
     * (visible), then S with children x and y (both visible), then B (hidden) gives totalCount 3,
     * visibleCount 2 and topLevelVisibleCount 1, because S itself is never counted.
     */
    public final void rebuildItems() {
        ArrayList items = this.items;
        items.clear();
        this.totalCount = 0;
        this.visibleCount = 0;
        this.topLevelVisibleCount = 0;
        for (int i = 0; i < this.menu.itemList.size(); i++) {
            MenuItem item = this.menu.getItem(i);
            if (item.hasSubMenu()) {
                // Separate a visible submenu group from the entries before it
                if (!items.isEmpty() && !(MiscUtils.getFromEnd(1, items) instanceof MenuSeparator) && item.isVisible()) {
                    items.add(new MenuSeparator());
                }
                items.add(item);
                Menu subMenu = item.getSubMenu();
                for (int i2 = 0; i2 < subMenu.size(); i2++) {
                    MenuItem item2 = subMenu.getItem(i2);
                    // A hidden submenu item hides every child, so its children never add to
                    // visibleCount.
                    if (!item.isVisible()) {
                        item2.setVisible(false);
                    }
                    items.add(item2);
                    this.totalCount++;
                    if (item2.isVisible()) {
                        this.visibleCount++;
                    }
                }
                // A separator is always added after a submenu group, even when the group is
                // hidden.
                items.add(new MenuSeparator());
            } else {
                items.add(item);
                this.totalCount++;
                if (item.isVisible()) {
                    this.visibleCount++;
                    this.topLevelVisibleCount++;
                }
            }
        }
        // If the list ends in a separator, that separator is dropped so the list never ends with
        // one.
        if (items.isEmpty() || !(MiscUtils.getFromEnd(1, items) instanceof MenuSeparator)) {
            return;
        }
        items.remove(items.size() - 1);
    }
}
