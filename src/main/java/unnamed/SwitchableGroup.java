/*
 * Holds a group-wide enabled flag and pushes it to a list of switchable items, telling each
 * changed item's owner to refresh. One constructor makes the item list and a copy-on-write
 * callback list; the other stores a state source and a listener set in the same untyped fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SwitchableGroup {

    public boolean enabled;
    public final Object callbacks;
    public final Object items;

    public abstract void onStateChanged();

    public SwitchableGroup(boolean enabled) {
        this.items = new ArrayList();
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * With this constructor the items field holds a StateSource, so setEnabled, which casts it to
     * ArrayList, only works for groups built with the boolean constructor.
     */
    public SwitchableGroup(StateSource stateSource) {
        this.enabled = false;
        this.callbacks = new ListenerSet();
        this.items = stateSource;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        ArrayList list = (ArrayList) this.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SwitchableItem item = (SwitchableItem) list.get(i);
            // An item is checked only while it is selectable and the group is enabled.
            boolean checked = item.selectable && enabled;
            // Unchanged items are skipped, so an owner refreshes only when its item's checked
            // state really flips.
            if (item.checked == checked) {
                continue;
            }
            item.checked = checked;
            ItemBinding binding = item.binding;
            if (binding != null) {
                binding.owner.refresh();
            }
        }
    }
}
