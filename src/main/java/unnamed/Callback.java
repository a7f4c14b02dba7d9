package unnamed;

import java.io.File;

/**
 * PhotoPickerLauncher's listener: told of the picked and cropped image file, or of the error that
 * kept it from being made.
 */
public interface Callback {
    void onImage(File file);
    void onError(String message);
}
