package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** The file filter that ProfilingSessionConsumer lists the profiling folder with (kind 11): every regular file there is a profiling result. */
public final class SessionKey implements FilenameFilter {
    public final byte kind;

    public SessionKey(byte kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return new File(dir, name).isFile();
    }
}
