package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderBase {

    public final RemoteInterface openDocument(ValueWrapper orderNote, String attribute, int recordCount) throws RemoteException {
        Parcel obtained = this.obtainParcel();
        ParcelWriter.writeBinder(obtained, orderNote);
        obtained.writeString(attribute);
        obtained.writeInt(recordCount);
        Parcel obtained2 = this.transact(obtained, 2);
        RemoteInterface noteInterface = ValueWrapper.asInterface(obtained2.readStrongBinder());
        obtained2.recycle();
        return noteInterface;
    }

    public final RemoteInterface createRecord(ValueWrapper copy, String keyword, int counter) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeBinder(data, copy);
        data.writeString(keyword);
        data.writeInt(counter);
        Parcel reply = this.transact(data, 4);
        RemoteInterface noteInterface = ValueWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return noteInterface;
    }

    public final RemoteInterface openStream(ValueWrapper orderNote, String nlgScript, boolean bl, long maxRetries) throws RemoteException {
        Parcel obtained = this.obtainParcel();
        ParcelWriter.writeBinder(obtained, orderNote);
        obtained.writeString(nlgScript);
        obtained.writeInt(bl ? 1 : 0);
        obtained.writeLong(maxRetries);
        Parcel obtained2 = this.transact(obtained, 7);
        RemoteInterface noteInterface = ValueWrapper.asInterface(obtained2.readStrongBinder());
        obtained2.recycle();
        return noteInterface;
    }

    public final RemoteInterface attach(ValueWrapper openNote, String favoriteColor, int jointPosition, ValueWrapper favoriteFood) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeBinder(data, openNote);
        data.writeString(favoriteColor);
        data.writeInt(jointPosition);
        ParcelWriter.writeBinder(data, favoriteFood);
        Parcel reply = this.transact(data, 8);
        RemoteInterface noteInterface = ValueWrapper.asInterface(reply.readStrongBinder());
        reply.recycle();
        return noteInterface;
    }

    public RemoteServiceProxy(IBinder object, String tag, byte b) {
        super(object, tag, b);
    }
}
