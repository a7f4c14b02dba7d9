package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashSet;
import java.util.Set;

// Stands for androidx datastore's FileStorage: where the file comes from, how it is read and written, and which files are open.
public final class StoreFactory {
    public static final Object LOCK = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();

    public final Object serializer;
    public final Function1 corruptionHandler;
    public final Function0 fileProducer;

    public StoreFactory(Object serializer, Function1 corruptionHandler, Function0 fileProducer) {
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.fileProducer = fileProducer;
    }
}
