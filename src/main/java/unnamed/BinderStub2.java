/*
 * Base for Binder service stubs: the constructor registers this object under the given interface
 * descriptor, asBinder returns the object itself, and every incoming call passes through
 * onTransact before the subclass's handleTransaction sees it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub2 extends Binder implements IInterface {
    public BinderStub2(String str) {
        attachInterface(this, str);
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xFFFFFF are Binder system transactions and go to the framework first. Lower
        // codes must carry this interface's descriptor, or enforceInterface throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(i, parcel, parcel2, i2);
    }

    public abstract boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException;
}
