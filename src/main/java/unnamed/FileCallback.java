package unnamed;

import java.io.File;

public interface FileCallback {
    boolean accept(Object data, File file, EncodeOptions options);
}
