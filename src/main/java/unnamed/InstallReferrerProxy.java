/*
 * Client-side Binder proxy for the install referrer service. requestReferrer writes the interface
 * token and the request bundle, runs a synchronous transaction with code 1 on the remote binder,
 * and reads back an optional bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerInterface, IInterface {
    public final IBinder remote;

    public InstallReferrerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    public final Bundle requestReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        // Marks that a non-null parcelable follows
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(1, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, before the payload is read.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means the service returned no bundle, so the result is null.
        Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
