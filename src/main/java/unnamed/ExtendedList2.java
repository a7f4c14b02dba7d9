/*
 * List extension adding observer registration, duplication, plain-list conversion and indexed
 * access.
 */
package unnamed;

import java.util.List;

public interface ExtendedList2 extends List {

    void registerObserver(DataObserver dataObserver);

    List toPlainList();

    ExtendedList2 duplicate();

    Object getAt(int i);
}
