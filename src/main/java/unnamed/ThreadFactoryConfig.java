package unnamed;

import java.util.concurrent.ThreadFactory;

/** Stands for camera-pipe's thread factory that names each thread after a prefix and a running count. */
public final class ThreadFactoryConfig implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String prefix;
    public final FrameScopeHolder count;

    public ThreadFactoryConfig(ThreadFactory delegate, String prefix, FrameScopeHolder count) {
        this.delegate = delegate;
        this.prefix = prefix;
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        synchronized (count) {
            thread.setName(prefix + "-" + ++count.value);
        }
        return thread;
    }
}
