/*
 * Lazily loads one shared LazySingleton through RegistryLoader.load, using double-checked locking
 * on a volatile field; DEFAULT_INSTANCE is a separate, eagerly built object.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LazySingleton {
  public static volatile LazySingleton instance;

  public static final LazySingleton DEFAULT_INSTANCE = new LazySingleton();

  /**
   * An immutable empty map.
   */
  public final Map emptyMap = Collections.EMPTY_MAP;

  public static LazySingleton getInstance() {
    // A single volatile read serves the already-loaded path without taking the lock.
    LazySingleton registry = instance;
    if (registry != null) {
      return registry;
    }
    LazySingleton current;
    synchronized (LazySingleton.class) {
      current = instance;
      if (current == null) {
        return instance = RegistryLoader.load();
      }
    }
    return current;
  }
}
