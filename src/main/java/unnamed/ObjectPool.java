/*
 * Pool contract: acquire hands out an object, and release takes one back, returning a boolean.
 */
package unnamed;

public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
