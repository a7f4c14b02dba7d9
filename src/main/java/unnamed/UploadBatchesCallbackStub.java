/*
 * Binder stub that receives upload batches from a remote service and passes them to a waiting
 * thread through a shared AtomicReference. dispatchTransaction handles only transaction code 2: it
 * reads the batches from the parcel, checks that the parcel was fully read, then calls
 * onUploadBatches. That method logs the batch count, stores the batches and wakes every thread
 * waiting on the reference.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStub implements UploadBatchesCallback {
    public final AtomicReference reference;
    public final UploadOwner owner;

    public UploadBatchesCallbackStub(UploadOwner uploadOwner, AtomicReference atomicReference) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.reference = atomicReference;
        this.owner = uploadOwner;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Any other transaction code returns false, which leaves it unhandled by this stub.
        if (i != 2) {
            return false;
        }
        UploadBatches uploadBatches = (UploadBatches) ParcelHelper.readTyped(parcel, UploadBatches.CREATOR);
        ParcelHelper.checkFullyRead(parcel);
        onUploadBatches(uploadBatches);
        return true;
    }

    @Override
    public final void onUploadBatches(UploadBatches uploadBatches) {
        AtomicReference reference = this.reference;
        // set and notifyAll run while holding the reference's own monitor, which notifyAll
        // requires; a waiter must wait on this same object.
        synchronized (reference) {
            MeasurementService measurementService = (MeasurementService) this.owner.service;
            LogSink logSink = measurementService.logSink;
            MeasurementService.checkInitialized(logSink);
            logSink.debugLog.logWithObject(uploadBatches.batches.size(), "[sgtm] Got upload batches from service. count");
            reference.set(uploadBatches);
            reference.notifyAll();
        }
    }
}
