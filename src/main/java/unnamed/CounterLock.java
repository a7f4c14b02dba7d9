/*
 * Holds a public reentrant lock next to a mutable integer count.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class CounterLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}
