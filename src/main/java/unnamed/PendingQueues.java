/*
 * Holds one static thread-safe queue shared by every class that reads it.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class PendingQueues{
    public static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
}
