/*
 * Receives a Bundle over a binder transaction and hands it to a waiting thread.
 * dispatchTransaction unpacks code 1 into onResult, which stores the bundle, sets received and
 * notifies under the result lock. waitForBundle blocks on that same lock until it is notified or
 * times out. extract reads the "r" entry of a bundle as a given class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiver extends BinderStub implements ResultCallback5 {
    public final AtomicReference result = new AtomicReference();
    public boolean received;

    public BundleReceiver() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    /**
     * Returns null for a null bundle or a missing "r" entry; a value of another type makes
     * cls.cast throw ClassCastException.
     */
    public static final Object extract(Bundle bundle, Class cls) {
        if (bundle == null) {
            return null;
        }
        Object obj = bundle.get("r");
        if (obj != null) {
            return cls.cast(obj);
        }
        return null;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Only transaction code 1 is handled, and every other code returns false.
        if (i != 1) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelHelper.readTyped(parcel, Bundle.CREATOR);
        ParcelHelper.checkFullyRead(parcel);
        onResult(bundle);
        parcel2.writeNoException();
        return true;
    }

    public final Bundle waitForBundle(long j) {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            // Checking received under the lock catches a result that arrived before this call,
            // which then returns at once instead of waiting; wait(0) waits with no limit.
            if (!this.received) {
                try {
                    atomicReference.wait(j);
                } catch (InterruptedException unused) {
                    // An interrupt returns null rather than any stored result.
                    return null;
                }
            }
            return (Bundle) atomicReference.get();
        }
    }

    @Override
    public final void onResult(Bundle bundle) {
        AtomicReference atomicReference = this.result;
        synchronized (atomicReference) {
            try {
                atomicReference.set(bundle);
                this.received = true;
            } finally {
                this.result.notify();
            }
        }
    }
}
