package unnamed;

import java.io.File;

/** Told of an image ready to upload, or of the error that kept it from being made. */
public interface UploadResultListener {
    void uploadImage(File f);

    void onError(String message);
}
