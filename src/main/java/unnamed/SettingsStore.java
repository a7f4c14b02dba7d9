/*
 * Wraps one named preferences DataStore and offers blocking helpers over it. The constructor
 * builds a holder for the file name with a corruption handler, migrations and a scope on the IO
 * dispatcher. It then creates the store lazily under the holder's lock, checking before and inside
 * the lock. refresh and readValue each run a coroutine task against this instance with
 * runBlocking, so they hold the calling thread until the task finishes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import java.util.List;

public final class SettingsStore {

    public static final PropertyAccessor[] dataStoreProperties = {new CallableProperty(NoReceiverMarker.NO_RECEIVER, SettingsStore.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)};
    public final String fileName;
    public final PreferenceStore dataStore;

    public final ThreadLocal threadLocal;

    public SettingsStore(Context context, String str) {
        context.getClass();
        this.fileName = str;
        this.threadLocal = new ThreadLocal<>();
        FileKeyMapper fileKeyMapper = new FileKeyMapper(this, (byte) 17);
        CorruptionHandler corruptionHandler = new CorruptionHandler(fileKeyMapper, (byte) 24);
        HsvTransform migrations = new HsvTransform(this, (byte) 6);
        Dispatcher dispatcher = DispatchersHolder.dispatcher;
        IoDispatcher ioDispatcher = IoDispatcher.instance;
        JobHandle job = ExecutorHolder.newJob();
        ioDispatcher.getClass();
        // The scope pairs the IO dispatcher with a fresh job, so store work runs off the calling
        // thread under a single parent job.
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeLike.scopeOf(CoroutineSupport.combine(ioDispatcher, job));
        DataStoreHolder holder = new DataStoreHolder(str, corruptionHandler, migrations, scope);
        dataStoreProperties[0].getClass();
        PreferenceStore dataStore = (PreferenceStore) holder.instance;
        // The store is checked once without and once inside the lock, so only the first thread
        // builds it and others reuse holder.instance.
        if (dataStore == null) {
            synchronized (holder.lock) {
                if ((PreferenceStore) holder.instance == null) {
                    // Migrations and the file factory receive the application context, not the
                    // context passed in.
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    List migrationList = (List) migrations.invoke(applicationContext);
                    DataStoreFactory fileFactory = new DataStoreFactory(applicationContext, holder, (byte) 2);
                    Object shared = StoreBuilder.shared;
                    PreferencesCodec codec = PreferencesCodec.instance;
                    FileProducer fileProducer = new FileProducer(fileFactory, (byte) 4);
                    CoordinatorFactory coordinatorFactory = CoordinatorFactory.instance;
                    StoreBuilder storage = new StoreBuilder(codec, coordinatorFactory, fileProducer);
                    List initTasks = PointListFactory.listOf(new ItemListHolder(migrationList, null, (byte) 8));
                    DataStoreSetup setup = new DataStoreSetup(storage, initTasks, corruptionHandler, scope);
                    PreferenceStore inner = new PreferenceStore(setup);
                    // The built store is wrapped in a further PreferenceStore before being cached
                    // in the holder.
                    holder.instance = new PreferenceStore(inner);
                }
                dataStore = (PreferenceStore) holder.instance;
                dataStore.getClass();
            }
        }
        this.dataStore = dataStore;
    }

    public final void refresh(Function1 encoderSelfTestRunner) {
        ItemListHolder task = new ItemListHolder(this, encoderSelfTestRunner, null, (byte) 13);
        // The call blocks until the task finishes, and its result is discarded.
        UnitResult result = (UnitResult) Coroutines.runBlocking(BaseContext.empty, task);
    }

    public final Object readValue(ParsedKey parsedKey, Long l) {
        parsedKey.getClass();
        // The caller is blocked until the task completes; the Long is passed into the task along
        // with the key.
        return Coroutines.runBlocking(BaseContext.empty, new ValueReader(this, parsedKey, l, null, (byte) 7));
    }
}
