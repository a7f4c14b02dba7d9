/*
 * BroadcastReceiver that, on a broadcast, releases every FirebaseOptionsHolder in the shared
 * INSTANCES map while holding FirebaseOptionsHolder.LOCK. It then unregisters itself, so one
 * registration handles a single broadcast.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class LifecycleReceiver extends BroadcastReceiver {
    public static final AtomicReference sharedReference = new AtomicReference<>();
    public final Context context;

    public LifecycleReceiver(Context context) {
        this.context = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (FirebaseOptionsHolder.LOCK) {
            for (FirebaseOptionsHolder holder : (Iterable<FirebaseOptionsHolder>) (ValueCollection) FirebaseOptionsHolder.INSTANCES.values()) {
                holder.release();
            }
        }
        // Unregisters through the context stored at construction, not the context passed to this
        // callback.
        this.context.unregisterReceiver(this);
    }
}
