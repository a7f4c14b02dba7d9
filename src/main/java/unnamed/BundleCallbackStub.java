/*
 * Binder stub that handles only transaction code 2. It reads one Bundle from the incoming parcel
 * and passes it to the subclass's onBundle. Any other code returns false, leaving it unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends BinderStub2 {
    public BundleCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return false;
        }
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle bundle = (Bundle) Theme.readValue(parcel);
        Theme.checkConsumed(parcel);
        onBundle(bundle);
        return true;
    }

    public abstract void onBundle(Bundle bundle);
}
