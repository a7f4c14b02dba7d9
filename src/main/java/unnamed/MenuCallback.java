package unnamed;

import android.view.Menu;

import android.view.MenuItem;

/**
 * Receives panel changes and item selections for a Menu.
 */
public interface MenuCallback {
    void onPanelChanged(Menu menu, MatchTarget panel);
    void onItemSelected(Menu menu, MenuItem item);
}
