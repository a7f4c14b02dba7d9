/*
 * Exposes a shared static lock object and a raw, untyped HashMap cache.
 */
package unnamed;

import java.util.HashMap;

public abstract class Registry {
    public static final Object LOCK = new Object();
    public static final HashMap cache;

    static {
        cache = new HashMap();
    }
}
