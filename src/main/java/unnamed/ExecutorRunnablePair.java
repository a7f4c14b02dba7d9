/*
 * Pairs a task with the executor meant to run it. The constructor takes the runnable first and the
 * executor second.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorRunnablePair {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorRunnablePair(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
