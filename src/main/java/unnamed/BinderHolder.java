/*
 * Wraps a remote IBinder as an IResultReceiver whose asBinder returns it.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements IResultReceiver {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}
