/*
 * Abstract base with no members, combining Map.Entry and Comparable for its subclasses.
 */
package unnamed;

import java.util.Map;

public abstract class ComparableEntry implements Map.Entry, Comparable {
}
