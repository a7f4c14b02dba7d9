package unnamed;

import java.io.File;

/** Stands for crashlytics' FileStore as its sessions read it (the build's FileStore is Glide's disk cache role): a session's files sit in a folder named after it. */
public final class SessionFileStore {
    public final File sessionsDir;

    public SessionFileStore(File sessionsDir) {
        this.sessionsDir = sessionsDir;
    }

    public File getFile(String sessionId, String name) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}
