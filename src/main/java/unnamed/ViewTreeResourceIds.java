/*
 * Mirrors R.id.view_tree_navigation_event_dispatcher_owner as a non-final static int.
 */
package unnamed;

import com.calbetro.probasilive.R;

public abstract class ViewTreeResourceIds {
    public static int view_tree_navigation_event_dispatcher_owner = R.id.view_tree_navigation_event_dispatcher_owner;
}
