/*
 * Runnable that can record an exclusive owner thread through setOwner, does nothing when run, and
 * describes itself by its body's text.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final RunnableBody body;

    public OwnedRunnable(RunnableBody runnableBody) {
        this.body = runnableBody;
    }

    public final void setOwner(Thread thread) {
        setExclusiveOwnerThread(thread);
    }

    public final void run() {
    }

    public final String toString() {
        // Throws NullPointerException if the body given to the constructor was null.
        return this.body.toString();
    }
}
