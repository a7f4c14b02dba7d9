/*
 * Wraps an IBinder so it can be passed around as an IRemoteService; asBinder hands back the
 * wrapped binder unchanged.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements IRemoteService, IInterface {
    public final IBinder iBinder;

    public BinderProxy(IBinder iBinder) {
        this.iBinder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.iBinder;
    }
}
