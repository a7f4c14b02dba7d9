package unnamed;

import android.os.IInterface;

/** Stands for the measurement SDK's IDynamiteUploadBatchesCallback: the service tells that an upload is done. */
public interface DynamiteUploadCallback extends IInterface {
    void onUploadComplete();
}
