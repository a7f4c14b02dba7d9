package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
    public static ReceiverService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Returns the implementation itself when it is in this process. Otherwise calls go through
        // a new proxy over the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (queryLocalInterface != null && queryLocalInterface instanceof ReceiverService) {
            return (ReceiverService) queryLocalInterface;
        }
        ReceiverServiceProxy proxy = new ReceiverServiceProxy();
        proxy.remote = iBinder;
        return proxy;
    }
}
