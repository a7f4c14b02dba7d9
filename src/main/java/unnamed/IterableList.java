/*
 * Iterable view over a wrapped ArrayList. The iterator comes straight from the stored list, so
 * later changes to that list show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class IterableList implements Iterable {
    public final ArrayList ids;

    public IterableList(ArrayList list) {
        this.ids = list;
    }

    @Override
    public final Iterator iterator() {
        return this.ids.iterator();
    }
}
