package unnamed;

import kotlinx.coroutines.DisposableHandle;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedParallelismDispatcher extends BaseDispatcher implements DelayProvider {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater;
    public static final long RUNNING_WORKERS_OFFSET;
    private volatile int runningWorkers$volatile;
    public final DelayProvider delegate;
    public final BaseDispatcher dispatcher;
    public final Object lock;
    public final int parallelism;
    public final PlatformLock queue;

    static {
        // The field name must match the declared field exactly or class loading fails. Writes go
        // through the updater, and fast reads use the raw offset on the same field.
        AtomicIntegerFieldUpdater newUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "runningWorkers$volatile");
        runningWorkersUpdater = newUpdater;
        try {
            RUNNING_WORKERS_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LimitedParallelismDispatcher.class.getDeclaredField("runningWorkers$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public LimitedParallelismDispatcher(BaseDispatcher baseDispatcher, int i) {
        DelayProvider delayProvider;
        // Delays go to the wrapped dispatcher when it supports them, and otherwise to
        // MAIN_DISPATCHER.
        if (baseDispatcher instanceof DelayProvider) {
            delayProvider = (DelayProvider) baseDispatcher;
        } else {
            delayProvider = null;
        }
        this.delegate = delayProvider == null ? MainDelayDispatcher.MAIN_DISPATCHER : delayProvider;
        this.dispatcher = baseDispatcher;
        this.parallelism = i;
        this.queue = new PlatformLock();
        this.lock = new Object();
    }

    @Override
    public final DisposableHandle scheduleDelayed(long j, Runnable runnable, CoroutineContext coroutineContextLike) {
        return this.delegate.scheduleDelayed(j, runnable, coroutineContextLike);
    }

    @Override
    public final void scheduleResume(long j, CancellableContinuation cancellableContinuation) {
        this.delegate.scheduleResume(j, cancellableContinuation);
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContextLike, Runnable runnable) {
        this.queue.submit(runnable);
        // The task is queued before a worker slot is claimed, so a worker that is already running
        // can pick it up. The unlocked read skips the lock when every slot looks taken.
        if (UnsafeAccess.UNSAFE.getIntVolatile(this, RUNNING_WORKERS_OFFSET) >= this.parallelism || !tryAcquireWorker()) {
            return;
        }
        Runnable nextTask = nextTask();
        if (nextTask == null) {
            return;
        }
        try {
            Launcher.launch(this.dispatcher, this, new DelayedRunnable((byte) 11, this, nextTask, false));
        } catch (Throwable th) {
            // The claimed slot is returned before rethrowing; otherwise the count leaks and the
            // limit shrinks for good.
            runningWorkersUpdater.decrementAndGet(this);
            throw th;
        }
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContextLike, Runnable runnable) {
        this.queue.submit(runnable);
        // Same slot protocol as dispatch, but the worker is handed to the wrapped dispatcher's
        // dispatchYield.
        if (UnsafeAccess.UNSAFE.getIntVolatile(this, RUNNING_WORKERS_OFFSET) >= this.parallelism || !tryAcquireWorker()) {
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
        return ClassMapper.appendClose(sb, this.parallelism, ')');
    }

    public final Runnable nextTask() {
        while (true) {
            Runnable runnable = (Runnable) this.queue.poll();
            if (runnable != null) {
                return runnable;
            }
            // The slot is released and the queue rechecked under the same lock as
            // tryAcquireWorker. A task that arrives just after the failed poll then makes this
            // worker take its slot back and retry, so no task is left without a worker.
            synchronized (this.lock) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                runningWorkersUpdater.incrementAndGet(this);
            }
        }
    }

    public final boolean tryAcquireWorker() {
        // The check and the increment happen under one lock, so the running count never exceeds
        // parallelism.
        synchronized (this.lock) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
            if (UnsafeAccess.UNSAFE.getIntVolatile(this, RUNNING_WORKERS_OFFSET) < this.parallelism) {
                atomicIntegerFieldUpdater.incrementAndGet(this);
                return true;
            }
            return false;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any throwable propagates. The return type lets callers
        // write throw rethrow(th), which is how the static initializer assigns its final field.
        throw (T) thrown;
    }
}
