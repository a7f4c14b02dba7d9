package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Stands for crashlytics' profiling store: the session files it keeps, and the writing of a text into one of them. */
public final class ProfilingStore {
    public final SessionFileStore fileStore;

    public ProfilingStore(SessionFileStore fileStore) {
        this.fileStore = fileStore;
    }

    public static void writeFile(File file, String text) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
