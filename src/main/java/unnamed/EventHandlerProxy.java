/*
 * Acts as the client side of a binder interface, writing each call's arguments into a parcel and
 * handing it to the inherited transact with a call code. sendEvent uses code 1 and discards the
 * reply, and getEventCount sends an empty parcel as code 2 and reads one int back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class EventHandlerProxy extends BinderBase implements EventHandler {
    public EventHandlerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", (byte) 5);
    }

    @Override
    public final void sendEvent(String origin, String name, Bundle params, long timestamp) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(origin);
        data.writeString(name);
        // writeTypedObject writes a presence marker before the bundle, so a null params is
        // accepted.
        data.writeTypedObject(params, 0);
        data.writeLong(timestamp);
        transact(data, 1).recycle();
    }

    @Override
    public final int getEventCount() throws RemoteException {
        Parcel reply = transact(obtainParcel(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
