package unnamed;

import java.io.File;

/** Told of the picked avatar file to upload, or of the error that kept it from being made. */
public interface AvatarUploadListener {
    void uploadAvatarFile(File file);

    void onError(String message);
}
