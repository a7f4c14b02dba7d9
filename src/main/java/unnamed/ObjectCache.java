/*
 * Holds a single process-wide concurrent map with untyped keys and values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ObjectCache {
    public static final ConcurrentHashMap registry = new ConcurrentHashMap();
}
