/*
 * Declares one int constant, NONE, assigned 0 in a static initializer.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryFlags {
  public static final int NONE;

  static {
    NONE = 0;
  }
}
