package unnamed;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Stands for the thread factories of camera-camera2's CameraExecutor (kind 0) and androidx arch's default executor (kind 1): their threads are numbered. */
public final class ThreadFactoryImpl implements ThreadFactory {
    public final byte kind;
    public final AtomicInteger count = new AtomicInteger(0);

    public ThreadFactoryImpl(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName(String.format(Locale.ROOT, kind == 0 ? "CameraX-core_camera_%d" : "arch_disk_io_%d", count.getAndIncrement()));
        return thread;
    }
}
