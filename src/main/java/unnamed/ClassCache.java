/*
 * Holds one static, untyped ConcurrentHashMap shared through the class.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
