package unnamed;

import java.io.File;

/** Told of the picked avatar file, or of the error that kept it from being made. */
public interface AvatarFileListener {
    void onAvatarFileSelected(File file);

    void onError(String message);
}
