/*
 * Holds one static HashMap that any code can read and change.
 */
package unnamed;

import java.util.HashMap;

public abstract class SharedRegistry {
    public static final HashMap entries = new HashMap<>();
}
