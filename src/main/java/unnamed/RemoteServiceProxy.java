/*
 * Client side of a Binder interface. Each call packs its arguments into a parcel from obtainParcel
 * and sends it through transact with a fixed transaction code. It then turns the strong binder in
 * the reply into an IObjectWrapper. The order of writes in each method must match the order in
 * which the remote side reads them, and each code (2, 4, 7 or 8) must match the remote method it
 * targets.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteServiceProxy extends BinderBase {

    public final IObjectWrapper openDocument(IObjectWrapper orderNote, String attribute, int recordCount) throws RemoteException {
        Parcel obtained = this.obtainParcel();
        obtained.writeStrongInterface(orderNote);
        obtained.writeString(attribute);
        obtained.writeInt(recordCount);
        Parcel obtained2 = this.transact(obtained, 2);
        // asInterface gives null when the reply holds a null binder, so callers can receive null.
        IObjectWrapper noteInterface = IObjectWrapper.Stub.asInterface(obtained2.readStrongBinder());
        // The reply is recycled only after its binder has been read, because reading a recycled
        // parcel would use released storage.
        obtained2.recycle();
        return noteInterface;
    }

    public final IObjectWrapper createRecord(IObjectWrapper copy, String keyword, int counter) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeStrongInterface(copy);
        data.writeString(keyword);
        data.writeInt(counter);
        Parcel reply = this.transact(data, 4);
        IObjectWrapper noteInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return noteInterface;
    }

    public final IObjectWrapper openStream(IObjectWrapper orderNote, String nlgScript, boolean bl, long maxRetries) throws RemoteException {
        Parcel obtained = this.obtainParcel();
        obtained.writeStrongInterface(orderNote);
        obtained.writeString(nlgScript);
        // The flag travels as an int, 1 for true and 0 for false, which the remote side must read
        // back as an int.
        obtained.writeInt(bl ? 1 : 0);
        obtained.writeLong(maxRetries);
        Parcel obtained2 = this.transact(obtained, 7);
        IObjectWrapper noteInterface = IObjectWrapper.Stub.asInterface(obtained2.readStrongBinder());
        obtained2.recycle();
        return noteInterface;
    }

    public final IObjectWrapper attach(IObjectWrapper openNote, String favoriteColor, int jointPosition, IObjectWrapper favoriteFood) throws RemoteException {
        Parcel data = this.obtainParcel();
        data.writeStrongInterface(openNote);
        data.writeString(favoriteColor);
        data.writeInt(jointPosition);
        data.writeStrongInterface(favoriteFood);
        Parcel reply = this.transact(data, 8);
        IObjectWrapper noteInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return noteInterface;
    }

    public RemoteServiceProxy(IBinder object, String tag, byte b) {
        super(object, tag, b);
    }
}
