package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileCallback {
    boolean accept(Object data, File file, Options options);
}
