/*
 * Binder base for IReceiverService; asInterface prefers a local implementation and otherwise wraps
 * the binder in a ReceiverServiceProxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.facebook.ppml.receiver.IReceiverService;

public abstract class ReceiverServiceStub extends Binder implements IReceiverService {
    public static IReceiverService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder from this process that registered this descriptor returns its own object; a
        // binder from another process returns null and gets the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (queryLocalInterface != null && queryLocalInterface instanceof IReceiverService) {
            return (IReceiverService) queryLocalInterface;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.remote = iBinder;
        return proxy;
    }
}
