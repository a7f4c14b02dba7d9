/*
 * Threading helpers: a shared empty int array, the JDK default thread factory captured once at
 * class load, a scheduled-pool builder that checks its thread count, and a builder of
 * ThreadFactoryConfig objects from a name and a factory.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public abstract class ThreadFactories {
    public static final int[] EMPTY_INTS = new int[0];
    public static final ThreadFactory DEFAULT_THREAD_FACTORY;

    static {
        ThreadFactory factory = Executors.defaultThreadFactory();
        Objects.requireNonNull(factory);
        DEFAULT_THREAD_FACTORY = factory;
    }

    public static ScheduledExecutorService newScheduledPool(PriorityThreadFactory priorityThreadFactory, int i) {
        // A count of zero or below is reported through ErrorHandlers and no pool is made. If that
        // call returns, the method returns null.
        if (i > 0) {
            ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(i, priorityThreadFactory);
            Objects.requireNonNull(newScheduledThreadPool);
            return newScheduledThreadPool;
        }
        ErrorHandlers.errorPrecondition(ErrorFormatter.format(i, "Threads (", ") must be > 0"));
        return null;
    }

    public static ThreadFactoryConfig createNamedExecutor(String str, ThreadFactory threadFactory) {
        Objects.requireNonNull(threadFactory);
        // Each config gets its own FrameFlowFactory result, created with 0.
        FrameScopeHolder create = FrameFlowFactory.create(0);
        return new ThreadFactoryConfig(threadFactory, str, create);
    }
}
