/*
 * Coroutine dispatcher that runs tasks on a wrapped dispatcher with at most parallelism workers at
 * once. Each dispatched task enters a shared lock-free queue first. A caller that wins a worker
 * slot takes the head task and hands it to the wrapped dispatcher inside a DelayedRunnable. The
 * worker count is read through Unsafe and changed through an atomic field updater, and the lock
 * pairs the slot check with the give-up-when-empty step. Delay and timeout calls go straight to
 * the chosen Delay.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.internal.LockFreeTaskQueue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedParallelismDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * Both handles name runningWorkers$volatile, so the string must match the field exactly, or
     * class initialisation fails.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater;
    public static final long RUNNING_WORKERS_OFFSET;
    private volatile int runningWorkers$volatile;
    public final Delay delegate;
    public final CoroutineDispatcher dispatcher;
    public final Object lock;
    public final int parallelism;
    public final LockFreeTaskQueue queue;

    static {
        AtomicIntegerFieldUpdater newUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "runningWorkers$volatile");
        runningWorkersUpdater = newUpdater;
        try {
            RUNNING_WORKERS_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(LimitedParallelismDispatcher.class.getDeclaredField("runningWorkers$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public LimitedParallelismDispatcher(CoroutineDispatcher baseDispatcher, int i) {
        Delay delayProvider;
        // Delays go to the wrapped dispatcher when it supports them, and otherwise to
        // kotlinx's default delay.
        if (baseDispatcher instanceof Delay) {
            delayProvider = (Delay) baseDispatcher;
        } else {
            delayProvider = null;
        }
        this.delegate = delayProvider == null ? DefaultExecutorKt.getDefaultDelay() : delayProvider;
        this.dispatcher = baseDispatcher;
        this.parallelism = i;
        // The false argument is the singleConsumer flag, because more than one worker may take
        // tasks.
        this.queue = new LockFreeTaskQueue(false);
        this.lock = new Object();
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContextLike) {
        return this.delegate.invokeOnTimeout(j, runnable, coroutineContextLike);
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        this.delegate.scheduleResumeAfterDelay(j, cancellableContinuation);
    }

    @Override
    public final Object delay(long j, Continuation continuation) {
        return this.delegate.delay(j, continuation);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContextLike, Runnable runnable) {
        // The task is enqueued first, so a worker that is already running can pick it up even when
        // no new worker starts here.
        this.queue.addLast(runnable);
        // The unlocked read is a quick exit. tryAcquireWorker rechecks the limit under the lock
        // before counting a new worker.
        if (UnsafeHolder.unsafe.getIntVolatile(this, RUNNING_WORKERS_OFFSET) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        // The task polled may not be the one just queued. A null result means the queue was
        // drained, and nextTask has already given the slot back.
        Runnable nextTask = nextTask();
        if (nextTask == null) {
            return;
        }
        try {
            this.dispatcher.dispatch(this, new DelayedRunnable((byte) 11, this, nextTask, false));
        } catch (Throwable th) {
            // If the wrapped dispatcher throws, the slot taken above is released before
            // rethrowing, so the count does not leak.
            runningWorkersUpdater.decrementAndGet(this);
            throw th;
        }
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContextLike, Runnable runnable) {
        // Same steps as dispatch, except that the worker is handed over with dispatchYield.
        this.queue.addLast(runnable);
        if (UnsafeHolder.unsafe.getIntVolatile(this, RUNNING_WORKERS_OFFSET) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        Runnable nextTask = nextTask();
        if (nextTask == null) {
            return;
        }
        try {
            this.dispatcher.dispatchYield(this, new DelayedRunnable((byte) 11, this, nextTask, false));
        } catch (Throwable th) {
            runningWorkersUpdater.decrementAndGet(this);
            throw th;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.dispatcher);
        sb.append(".limitedParallelism(");
        return ClassMapper.finish(sb, this.parallelism, ')');
    }

    /**
     * Returns the next queued task, or gives up this worker's slot when the queue is empty. The
     * decrement and the size check happen together under the lock, so a task added meanwhile is
     * either seen here, and the slot is taken back, or finds a free slot in tryAcquireWorker.
     */
    public final Runnable nextTask() {
        while (true) {
            Runnable runnable = (Runnable) this.queue.removeFirstOrNull();
            if (runnable != null) {
                return runnable;
            }
            synchronized (this.lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.getSize() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    /**
     * Counts a new worker only while fewer than parallelism are running. Checking and incrementing
     * under the lock keeps the count from passing the limit.
     */
    public final boolean tryAcquireWorker() {
        synchronized (this.lock) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
            if (UnsafeHolder.unsafe.getIntVolatile(this, RUNNING_WORKERS_OFFSET) < this.parallelism) {
                atomicIntegerFieldUpdater.incrementAndGet(this);
                return true;
            }
            return false;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
