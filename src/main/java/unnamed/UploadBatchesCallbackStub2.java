/*
 * Binder stub under the IDynamiteUploadBatchesCallback descriptor that runs the stored BatchData
 * callback when transaction code 2 arrives.
 */
package unnamed;

import android.os.Parcel;

public final class UploadBatchesCallbackStub2 extends BinderStub implements DynamiteUploadCallback
{
    public final BatchData callback;
    
    /**
     * task is not stored. Only the callback is kept.
     */
    public UploadBatchesCallbackStub2(final AnalyticsTask task, final BatchData callback) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = callback;
    }
    
    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2) {
        // Code 2 runs the callback and reports the transaction as handled; every other code
        // returns false, and neither Parcel is read.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                this.onUploadComplete();
                break;
            }
        }
        return true;
    }
    
    @Override
    public final void onUploadComplete() {
        this.callback.run();
    }
}
