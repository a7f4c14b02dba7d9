/*
 * Binder client proxy for a remote bundle receiver: onResult writes the Bundle into a parcel from
 * obtainParcel and sends it over the wrapped IBinder as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleReceiverProxy extends BinderBase implements ResultCallback5 {
    public BundleReceiverProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", (byte) 5);
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        Parcel h = obtainParcel();
        ParcelHelper.writeParcelable(h, bundle);
        transact(h, 1);
    }
}
