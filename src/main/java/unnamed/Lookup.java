/*
 * Finds a ContentType by its number with a linear scan of ContentType.entries in order.
 */
package unnamed;

import java.util.Iterator;

public abstract class Lookup {
    public static ContentType findByNumber(int number) {
        Iterator iterator = ((Iterable) ContentType.entries).iterator();
        Object first = null;
        while (true) {
            Object element;
            if (iterator.hasNext()) {
                element = iterator.next();
                if (((ContentType) element).number == number) {
                    first = element;
                    break;
                }
            } else {
                break;
            }
        }

        // Holds the first matching entry, or null when no entry has that number.
        return (ContentType) first;
    }
}
