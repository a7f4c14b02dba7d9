package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.io.File;

// Stands for androidx datastore's FileStorage close hook (kind 0): the file is no longer active once its connection closes.
public final class FileLockProvider implements Function0 {
    public final File file;
    public final byte kind;

    public FileLockProvider(File file, byte kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        synchronized (StoreFactory.LOCK) {
            StoreFactory.activeFiles.remove(this.file.getAbsolutePath());
        }
        return Unit.INSTANCE;
    }
}
