/*
 * List type that adds a snapshot, a copy, lookup of an item by index and addition of an ItemEntry.
 */
package unnamed;

import java.util.List;

public interface ItemList extends List {
    List getSnapshot();

    ItemList copyList();

    Object getItemAt(int index);

    void addEntry(ItemEntry entry);
}
