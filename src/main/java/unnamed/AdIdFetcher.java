/*
 * Limits how long an advertising-id client may run. The constructor starts the thread itself, so
 * the timeout is counted from construction, and the caller counts finishedLatch down once its work
 * is done. If the count reaches zero in time, run returns without touching the client. On timeout
 * or interruption, run fetches the client from the weak reference, calls zza() and sets timedOut,
 * but only if the client is still reachable.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A watchdog thread. If finishedLatch is not counted down within timeoutMillis, it calls zza() on
 * the client and records timedOut.
 */
public final class AdIdFetcher extends Thread {
    /**
     * A weak reference keeps the watchdog from holding the client alive; once the client has been
     * collected, get() returns null and run does nothing.
     */
    public final WeakReference clientRef;
    public final long timeoutMillis;
    public final CountDownLatch finishedLatch;
    public boolean timedOut;

    public AdIdFetcher(AdvertisingIdClient client, long timeoutMillis) {
        this.clientRef = new WeakReference(client);
        this.timeoutMillis = timeoutMillis;
        this.finishedLatch = new CountDownLatch(1);
        this.timedOut = false;
        // Starting here means the wait begins as soon as the object exists, with no separate start
        // call.
        start();
    }

    @Override
    public final void run() {
        WeakReference weakReference = this.clientRef;
        try {
            // await returns true only when the count hit zero before timeoutMillis elapsed; for
            // example, with 5000 ms and a countDown at 1200 ms, run exits at about 1200 ms.
            if (this.finishedLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                return;
            }
            AdvertisingIdClient advertisingIdClient = (AdvertisingIdClient) weakReference.get();
            if (advertisingIdClient != null) {
                advertisingIdClient.zza();
                this.timedOut = true;
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting is handled the same way as a timeout.
            AdvertisingIdClient advertisingIdClient2 = (AdvertisingIdClient) weakReference.get();
            if (advertisingIdClient2 != null) {
                advertisingIdClient2.zza();
                this.timedOut = true;
            }
        }
    }
}
