package unnamed;

import android.os.IInterface;

/** Stands for the measurement SDK's IUploadBatchesCallback: the service hands back the batches to upload. */
public interface UploadBatchesCallback extends IInterface {
    void onUploadBatches(UploadBatches batches);
}
