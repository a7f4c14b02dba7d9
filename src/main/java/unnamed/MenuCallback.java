/*
 * Callback pair for menu events: one fires when a menu's panel item changes, the other when an
 * item is selected.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

import android.view.Menu;

import android.view.MenuItem;

public interface MenuCallback {
    void onPanelChanged(Menu menu, MenuItemImpl panel);
    void onItemSelected(Menu menu, MenuItem item);
}
