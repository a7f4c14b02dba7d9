package unnamed;

import java.util.concurrent.ThreadFactory;

/** Threads of a worker pool; kind 5: the beauty assets' download workers, daemons so they never keep the process alive. */
public final class PoolThreadFactory implements ThreadFactory {
    public final byte kind;

    public PoolThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "calbetro-beauty-assets");
        thread.setDaemon(true);
        return thread;
    }
}
