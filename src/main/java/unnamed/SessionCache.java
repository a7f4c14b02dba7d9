/*
 * Static state shared across the process: an enabled flag, one instance, and a HashSet that any
 * caller can fill or replace.
 */
package unnamed;

import java.util.HashSet;

public final class SessionCache {

    public static boolean enabled;
    public static final SessionCache INSTANCE = new SessionCache();

    public static HashSet cache = new HashSet<>();
}
