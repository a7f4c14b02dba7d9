package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Stands for the thread factory of androidx arch's default executor: its disk IO threads are numbered (kind 1). */
public final class ThreadFactoryImpl implements ThreadFactory {
    public final byte kind;
    public final AtomicInteger count = new AtomicInteger(0);

    public ThreadFactoryImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(String.format(Locale.ROOT, "arch_disk_io_%d", count.getAndIncrement()));
        return thread;
    }
}
