/*
 * Zero-argument Kotlin function whose result depends on kind. Kind 0 returns the store held by the
 * owner's lazily created FileStorageConnection. Any other kind builds that connection. Before
 * building it, the file's canonical path is claimed in the shared StoreFactory.activeFiles set
 * under StoreFactory.LOCK, so two stores cannot open the same file.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class DataStoreProvider extends Lambda implements Function0 {
    public final byte kind;
    public final StoreOwner owner;

    public DataStoreProvider(StoreOwner storeOwner, byte b) {
        super(0);
        this.kind = b;
        this.owner = storeOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((FileStorageConnection) this.owner.lazyStore.getValue()).store;
            default:
                try {
                    final StoreFactory storeFactory = this.owner.factory;
                    File invoke = (File) storeFactory.fileProducer.invoke();
                    // Canonicalizing makes two paths that name one file, such as one containing
                    // ".." segments, collide in the set.
                    final File canonicalFile = invoke.getCanonicalFile();
                    synchronized (StoreFactory.LOCK) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set<String> set = StoreFactory.activeFiles;
                        // The check and the add share one lock, so two threads cannot both claim
                        // the same path.
                        if (set.contains(absolutePath)) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("There are multiple DataStores active for the same file: ");
                            sb.append((Object) canonicalFile.getAbsolutePath());
                            sb.append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                            throw new IllegalStateException(sb.toString());
                        }
                        set.add(absolutePath);
                    }
                    return new FileStorageConnection(canonicalFile, storeFactory.serializer,
                            (ProcessCoordinator) storeFactory.corruptionHandler.invoke(canonicalFile),
                            new FileLockProvider(canonicalFile, (byte) 0));
                } catch (IOException e) {
                    // getCanonicalFile can fail with an IOException, which invoke cannot declare,
                    // so it is rethrown unchecked.
                    throw sneakyThrow(e);
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original checked exception escapes
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
