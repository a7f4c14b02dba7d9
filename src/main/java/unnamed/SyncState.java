/*
 * Holds an atomic in-progress flag and an atomic retry counter, starting at false and 0, plus a
 * shared companion constant built from byte 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SyncState {
    public static final SyncStateCompanion DEFAULT = new SyncStateCompanion((byte) 0);
    public final AtomicBoolean inProgress = new AtomicBoolean();
    public final AtomicInteger retryCount = new AtomicInteger();
}
