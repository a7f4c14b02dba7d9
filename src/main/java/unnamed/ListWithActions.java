/*
 * A List extended with access to an item list, a reset call and one associated value.
 */
package unnamed;

import java.util.List;

public interface ListWithActions extends List {
    List getItems();

    void reset();

    Object getValue();
}
