/*
 * Runs SerialExecutor's queued tasks in order on whatever thread runs it. It claims the executor
 * under the tasks deque's lock, then runs each polled task outside that lock. If a task throws an
 * Error, run puts the state back to idle before rethrowing.
 */
package unnamed;

import java.util.ArrayDeque;

/** Stands for camera-core SequentialExecutor's QueueWorker: the runnable SerialExecutor hands its delegate, which drains the queue. */
public final class SerialQueueWorker implements Runnable {
    public final SerialExecutor executor;

    public SerialQueueWorker(SerialExecutor executor) {
        this.executor = executor;
    }

    // Runs the queued tasks one after another; state 4 marks the worker as running, 1 as idle.
    public final void drainQueue() {
        boolean interrupted = false;
        boolean claimed = false;
        try {
            while (true) {
                Runnable runnable;
                ArrayDeque arrayDeque = this.executor.tasks;
                synchronized (arrayDeque) {
                    if (!claimed) {
                        SerialExecutor serialExecutor = this.executor;
                        // Another worker already holds the executor, so this one returns and tasks
                        // never run on two threads at once.
                        if (serialExecutor.state == 4) {
                            return;
                        }
                        serialExecutor.runIndex++;
                        serialExecutor.state = 4;
                        claimed = true;
                    }
                    runnable = this.executor.tasks.poll();
                    if (runnable == null) {
                        // Going idle under the same lock as the empty poll leaves no gap where a
                        // new task is queued while the state still reads running.
                        this.executor.state = 1;
                        return;
                    }
                }
                // Each task starts with the interrupt flag cleared; the finally block restores any
                // interrupt seen.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    DebugFlags.logError("SequentialExecutor", "Exception while executing runnable " + runnable, e);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        try {
            drainQueue();
        } catch (Error error) {
            // Otherwise state would stay 4, and every later worker would return at once.
            synchronized (this.executor.tasks) {
                this.executor.state = 1;
            }
            throw error;
        }
    }
}
