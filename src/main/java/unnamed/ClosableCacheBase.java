/*
 * Base for closeable types that gives every subclass one static HashMap shared across the whole
 * process.
 */
package unnamed;

import java.io.Closeable;
import java.util.HashMap;

public abstract class ClosableCacheBase implements Closeable {
   /**
    * HashMap is not synchronized, so code that uses this shared map from several threads has to
    * coordinate access itself.
    */
   public static final HashMap cache = new HashMap<>();
}
