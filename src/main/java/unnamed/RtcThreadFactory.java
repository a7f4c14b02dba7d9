package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Stands for livekit's RTC thread factory: its threads are named LK_RTC_THREAD_0, _1, ... (kind 3). */
public final class RtcThreadFactory implements ThreadFactory {
    public final AtomicInteger ids = new AtomicInteger(0);

    public RtcThreadFactory(byte kind) {
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setName("LK_RTC_THREAD_" + ids.getAndIncrement());
        return thread;
    }
}
