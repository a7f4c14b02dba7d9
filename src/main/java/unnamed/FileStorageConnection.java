package unnamed;

import kotlin.jvm.functions.Function0;

import java.io.File;

// Stands for androidx datastore's FileStorageConnection: one open file, its serializer, its coordinator (store) and its close hook.
public final class FileStorageConnection {
    public final File file;
    public final Object serializer;
    public final ProcessCoordinator store;
    public final Function0 onClose;

    public FileStorageConnection(File file, Object serializer, ProcessCoordinator store, Function0 onClose) {
        this.file = file;
        this.serializer = serializer;
        this.store = store;
        this.onClose = onClose;
    }
}
