/*
 * Sends an event bundle to another process over a binder, which must be stored in remote before
 * use. It writes the interface token, then a presence flag and the bundle. It calls transaction 1
 * and waits, then reads any remote exception and the returned int.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.facebook.ppml.receiver.IReceiverService;

/** Stands for facebook-core's IReceiverService.Stub.Proxy (package-private there): sends events over the remote binder. */
public final class ReceiverServiceProxy implements IReceiverService {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int sendEvents(Bundle events) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
            if (events != null) {
                // A 1 flag then the bundle, or a lone 0 for null, lets the receiver tell a missing
                // bundle from an empty one.
                data.writeInt(1);
                events.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flags 0 makes the call synchronous, so reply is filled when transact returns.
            remote.transact(1, data, reply, 0);
            // Rethrows an exception the remote side wrote, before the result is read.
            reply.readException();
            return reply.readInt();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
