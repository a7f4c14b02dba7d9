/*
 * Holds the context, three suppliers and the state of one remote session. state starts at 0 and
 * session at null; listeners is a copy-on-write list so it can be iterated while others add to it.
 */
package unnamed;

import java.util.function.Supplier;
import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionHolder {
    public final Context context;
    public final Supplier providerB;
    public final Supplier providerC;
    public final Supplier providerD;

    public final CopyOnWriteArrayList listeners;
    public final Object lock;

    /**
     * volatile, so readers on other threads see the latest session without taking lock.
     */
    public volatile RemoteSession session;
    public volatile int state;

    public SessionHolder(Context context, Supplier providerB, Supplier providerC, Supplier providerD) {
        this.context = context;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.state = 0;
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.session = null;
    }
}
