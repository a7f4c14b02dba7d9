package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BinderBase implements EventHandler {
    public EventHandlerProxy(IBinder binder) {
        // The descriptor string is the interface token for every transaction on this binder.
        super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", (byte) 5);
    }

    @Override
    public final void sendEvent(String origin, String name, Bundle params, long timestamp) {
        // Fields are written in the order the receiving side reads them: origin, name, params,
        // timestamp. Transaction code 1.
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        ParcelHelper.writeParcelable(data, params);
        data.writeLong(timestamp);
        transact(data, 1);
    }

    @Override
    public final int getEventCount() {
        // Code 2 expects a reply holding one int, and the reply parcel is recycled after it is
        // read.
        Parcel reply = transactForReply(obtainData(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
