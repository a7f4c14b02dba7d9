/*
 * A scheduled executor whose single backing thread pool can be replaced and resized. Every call is
 * routed to the pool held in executor, which is read or swapped under lock, so a pool that
 * updatePoolSize recreates after shutdown is used by every later call. Blocking calls take the
 * pool under the lock but wait outside it. close shuts the pool down and keeps waiting until it
 * terminates.
 */
package unnamed;

import androidx.camera.core.impl.CameraFactory;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ResizableExecutor implements Executor, ScheduledExecutorService, AutoCloseable {

    /**
     * Shared by the first pool and by every replacement pool.
     */
    public static final ThreadFactoryImpl threadFactory;
    /**
     * Guards every read and replacement of executor.
     */
    public final Object lock;
    /**
     * Replaced only in updatePoolSize, and only when the current pool has been shut down.
     */
    public ScheduledThreadPoolExecutor executor;

    static {
        threadFactory = new ThreadFactoryImpl((byte) 0);
    }

    public ResizableExecutor() {
        this.lock = new Object();
        // One core thread with zero keep-alive; rejected tasks go to RejectedTaskHandler instead
        // of the default abort policy.
        var scheduledExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
        scheduledExecutor.setKeepAliveTime(0, TimeUnit.MILLISECONDS);
        scheduledExecutor.setRejectedExecutionHandler(new RejectedTaskHandler());
        this.executor = scheduledExecutor;
    }

    /**
     * Recreates the pool if it is shut down, then sets the core size to the number of available
     * camera IDs, with a minimum of 1. For example, 3 cameras give 3 core threads and no cameras
     * give 1.
     */
    public final void updatePoolSize(CameraFactory group) {
        group.getClass();
        ThreadPoolExecutor threadPoolExecutor;
        synchronized (this.lock) {
            if (this.executor.isShutdown()) {
                // Uses the same configuration as the constructor, so a replacement pool behaves
                // like the first one.
                var scheduledExecutor = new ScheduledThreadPoolExecutor(1, threadFactory);
                scheduledExecutor.setKeepAliveTime(0, TimeUnit.MILLISECONDS);
                scheduledExecutor.setRejectedExecutionHandler(new RejectedTaskHandler());
                executor = scheduledExecutor;
            }
            threadPoolExecutor = executor;
        }
        // The resize runs outside the lock, on the pool reference taken inside it.
        threadPoolExecutor.setCorePoolSize(Math.max(1, group.getAvailableCameraIds().size()));
    }

    // The pool in use, read under the lock; blocking calls run on it outside the lock, so that
    // updatePoolSize and the other calls are not held up while they wait.
    private ScheduledThreadPoolExecutor current() {
        synchronized (this.lock) {
            return executor;
        }
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return current().awaitTermination(timeout, timeUnit);
    }

    // Shuts down and waits for termination; an interrupt forces shutdownNow and is restored at the end.
    @Override
    public void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // The loop keeps waiting after an interrupt; shutdownNow is called only on the
                // first interrupt.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // Restores the interrupt flag that catching InterruptedException cleared.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public void execute(Runnable r) {
        // A null task throws NullPointerException before the lock is taken.
        r.getClass();
        synchronized (this.lock) {
            // The task is handed over under the lock, so it goes to whichever pool is current and
            // never to one that is being swapped.
            executor.execute(r);
        }
    }

    @Override
    public List invokeAll(Collection tasks) throws InterruptedException {
        return current().invokeAll(tasks);
    }

    @Override
    public List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return current().invokeAll(tasks, timeout, unit);
    }

    @Override
    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return current().invokeAny(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return current().invokeAny(tasks, timeout, unit);
    }

    @Override
    public boolean isShutdown() {
        synchronized (this.lock) {
            return executor.isShutdown();
        }
    }

    @Override
    public boolean isTerminated() {
        synchronized (this.lock) {
            return executor.isTerminated();
        }
    }

    @Override
    public ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // Scheduling and submit calls hold the lock only while handing the task over; the returned
        // future belongs to the pool that was current at that moment.
        synchronized (this.lock) {
            return executor.schedule(command, delay, unit);
        }
    }

    @Override
    public ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        synchronized (this.lock) {
            return executor.schedule(callable, delay, unit);
        }
    }

    @Override
    public ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        ScheduledFuture<?> scheduleAtFixedRate;
        synchronized (this.lock) {
            scheduleAtFixedRate = executor.scheduleAtFixedRate(command, initialDelay, period, unit);
        }
        return scheduleAtFixedRate;
    }

    @Override
    public ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        ScheduledFuture<?> scheduleWithFixedDelay;
        synchronized (this.lock) {
            scheduleWithFixedDelay = executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
        }
        return scheduleWithFixedDelay;
    }

    @Override
    public void shutdown() {
        // Only the current pool is shut down; a later updatePoolSize call creates a new one.
        synchronized (this.lock) {
            executor.shutdown();
        }
    }

    @Override
    public List shutdownNow() {
        // Returns the tasks that never started, as the underlying pool reports them.
        synchronized (this.lock) {
            return executor.shutdownNow();
        }
    }

    @Override
    public Future submit(Callable task) {
        synchronized (this.lock) {
            return executor.submit(task);
        }
    }

    @Override
    public Future submit(Runnable task) {
        synchronized (this.lock) {
            return executor.submit(task);
        }
    }

    @Override
    public Future submit(Runnable task, Object result) {
        synchronized (this.lock) {
            return executor.submit(task, result);
        }
    }
}
