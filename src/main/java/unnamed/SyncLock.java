/*
 * Provides a single global object that callers can use as a synchronized monitor.
 */
package unnamed;

public abstract class SyncLock {
    public final static Object LOCK = new Object();
}
