/*
 * Guards a task deque and an integer state with the deque's monitor. When state is 3 or 4, execute
 * only adds the raw task to the deque. Otherwise it adds a wrapped SerialTask, sets state to 2 and
 * dispatches the shared SerialQueueWorker to the delegate.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * An {@link Executor} that queues submitted tasks and hands them one after another to a
 * delegate {@link Executor}.
 */
public final class SerialExecutor implements Executor {
    public final Executor delegate;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque();

    public final SerialQueueWorker worker = new SerialQueueWorker(this);
    public int state = 1;
    public long runIndex = 0;

    public SerialExecutor(Executor executor) {
        // getClass() throws NullPointerException when the executor is null.
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        SerialTask taskRunnable;
        long index;
        runnable.getClass();
        synchronized (this.tasks) {
            int currentState = this.state;
            if (currentState == 4 || currentState == 3) {
                this.tasks.add(runnable);
                return;
            }
            long startIndex = this.runIndex;
            taskRunnable = new SerialTask(runnable);
            this.tasks.add(taskRunnable);
            this.state = 2;
            index = startIndex;
        }

        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error failure) {
            synchronized (this.tasks) {
                int currentState = this.state;
                boolean removed = false;
                if ((currentState == 1 || currentState == 2) && this.tasks.removeLastOccurrence(taskRunnable)) {
                    removed = true;
                }
                if ((!(failure instanceof RejectedExecutionException)) || removed) {
                    throw failure;
                }
                return;
            }
        }
        // This check runs without the lock. Under the lock, state moves to 3 only if runIndex
        // still equals the value read when this task was queued.
        if (this.state == 2) {
            synchronized (this.tasks) {
                if (this.runIndex == index && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }
}
