/*
 * Single-method test that decides whether a given appcompat menu item matches.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface MatchPredicate {
    boolean matches(MenuItemImpl matchTarget);
}
