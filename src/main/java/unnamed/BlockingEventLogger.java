/*
 * Wraps another BundleSink so that each dispatch blocks the caller until analytics echoes an "_ae"
 * event through onEvent, or until 500 ms pass. dispatchBundle arms a fresh single-count latch
 * under latchLock, logs, waits, then disarms it. onEvent counts down only while a latch is armed.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Stands for firebase-crashlytics' BlockingAnalyticsEventLogger (the role ParametersBuilder held for CrashlyticsBridge): logs, then waits up to 500 ms for analytics to echo "_ae" back. */
public final class BlockingEventLogger implements BundleSink, EventReceiver {
    public final BundleSink logger;
    public final Object latchLock = new Object();
    public volatile CountDownLatch eventLatch;
    public boolean callbackReceived;

    public BlockingEventLogger(BundleSink logger) {
        this.logger = logger;
    }

    @Override
    public void dispatchBundle(Bundle params) {
        synchronized (latchLock) {
            eventLatch = new CountDownLatch(1);
            callbackReceived = false;
            logger.dispatchBundle(params);
            try {
                // callbackReceived is true only when the echo came within the timeout.
                callbackReceived = eventLatch.await(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so that callers can still see it.
                Thread.currentThread().interrupt();
            }
            eventLatch = null;
        }
    }

    @Override
    public void onEvent(String name, Bundle params) {
        CountDownLatch latch = eventLatch;
        if (latch != null && "_ae".equals(name)) {
            latch.countDown();
        }
    }
}
